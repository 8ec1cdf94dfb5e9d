package com.ixrito.app.util

/**
 * How long the app has been in use: whole days since the first install, and the usage count that
 * the ad session limits compare against.
 */
data class AppInfo(
    val daysBetweenFirstInstallAndNow: Long,
    val interstitialShownTimestamp: Long
)
