package app.util

import android.os.Build
import com.ixrito.app.util.ext.BuildExtensionKt

/** Android version checks under the names their callers use; BuildExtensionKt holds the ones it has. */
object ApiLevels {
    fun isAtLeastM() = BuildExtensionKt.isAtLeastMarshmallow()

    fun isMarshmallowOrLater() = isAtLeastM()

    fun isAtLeastNMr1() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1

    fun isOreoOrLater() = BuildExtensionKt.isAtLeastOreo()

    fun supportsChannels() = isOreoOrLater()

    fun notificationChannelsSupported() = isOreoOrLater()

    // NotificationChannel.setAllowBubbles came with Android 10.
    fun supportsBubbles() = BuildExtensionKt.isAtLeastQ()

    fun isAtLeastS() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    // Before notification channels, the app's own switch is the only one.
    fun isLegacy() = !isOreoOrLater()

    fun isInternal() = isInternalBuild()
}
