package app.util

import android.os.Build

/** Android version checks under the names their callers use. */
object ApiLevels {
    fun isAtLeastM() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun isMarshmallowOrLater() = isAtLeastM()

    fun isAtLeastNMr1() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1

    fun isOreoOrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    fun supportsChannels() = isOreoOrLater()

    fun notificationChannelsSupported() = isOreoOrLater()

    // NotificationChannel.setAllowBubbles came with Android 10.
    fun supportsBubbles() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isAtLeastS() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    // Before notification channels, the app's own switch is the only one.
    fun isLegacy() = !isOreoOrLater()

    fun isInternal() = isInternalBuild()
}
