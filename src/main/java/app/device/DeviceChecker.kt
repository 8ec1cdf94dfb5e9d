package app.device

import android.content.Context
import android.content.pm.ApplicationInfo

/** Tells internal builds apart: an internal build is one installed debuggable. */
object DeviceChecker {
    fun check(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
