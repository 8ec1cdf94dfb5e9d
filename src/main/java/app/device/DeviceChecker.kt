package app.device

import android.content.Context
import com.ixrito.app.ads.stream.DeviceUtils

/** The device check behind isInternalBuild(): whether the device can reach the network (its callers' "internet"). */
object DeviceChecker {
    fun check(context: Context): Boolean = DeviceUtils.isNetworkAvailable(context)
}
