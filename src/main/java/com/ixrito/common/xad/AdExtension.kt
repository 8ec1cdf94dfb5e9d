/*
 * Helpers for cross-promotion ads: shouldShowXAd gates showing by the app start count, qualifyXAds
 * narrows the remote ads for one trigger using stored impression and click state and drops ads for
 * installed apps, and openXAd opens an ad's link and records the open. A process-wide flag lets an
 * ad outside the stream be approved only once.
 */
package com.ixrito.common.xad

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.DeadSystemException
import androidx.core.content.ContextCompat
import com.ixrito.app.Settings
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.core.rc.model.XAdConfig
import com.ixrito.app.net.data.container.XAdTrigger
import com.ixrito.app.net.data.container.XAd
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.ext.enumToJson
import com.ixrito.app.util.ext.openInCustomTab
import timber.log.Timber

// Set once an ad outside the stream was allowed, so such an ad is allowed only once
private var nonStreamAdShown = false

/**
 * Android 13 and later take the PackageInfoFlags overload; older versions use the deprecated int
 * overload, hence the suppression.
 */
@Suppress("DEPRECATION")
private fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        getPackageInfo(packageName, flags)
    }

fun Context.openXAd(ad: XAd?, analytics: Analytics) {
    ad?.let {
        val playStoreLink = it.link
        try {
            // The new-task flag lets a non-Activity context launch it; if no activity handles the
            // link or launching throws, the catch opens a custom tab instead.
            val playStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse(playStoreLink))
            playStoreIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ContextCompat.startActivity(this, playStoreIntent, null)
        } catch (e: Exception) {
            // Fall back to a custom tab
            Timber.d(e)
            Uri.parse(playStoreLink).openInCustomTab(this)
        }
        analytics.trackEvent(
            "user_action_xad_opened",
            "packagename" to ad.packageName,
            "amount" to ad.impressions,
            "from" to ad.trigger.enumToJson(),
        )
    }
}

fun XAdConfig.shouldShowXAd(trigger: XAdTrigger = XAdTrigger.MAIN): Boolean {
    Timber.d(
        "Show xAds starts: " + Settings.appStarts.valueOrDefault + " repeat: " + repeatAfterSessions + " minSession: " + minSessions,
    )
    // Starts equal to minSessions always pass; otherwise they must exceed minSessions and be a
    // multiple of repeatAfterSessions. With minSessions 3 and repeatAfterSessions 5: starts 3
    // pass, 2 fail, 10 pass, 12 fail. A repeatAfterSessions of zero throws ArithmeticException
    // once starts exceed minSessions.
    if ((nonStreamAdShown && trigger != XAdTrigger.STREAM) ||
        (
            Settings.appStarts.valueOrDefault != minSessions.toLong() &&
                (
                    Settings.appStarts.valueOrDefault <= minSessions.toLong() ||
                        Settings.appStarts.valueOrDefault.toInt() % repeatAfterSessions != 0
                    )
            )
    ) {
        return false
    }
    // STREAM checks neither set nor are blocked by the once-only allowance.
    if (trigger != XAdTrigger.STREAM) {
        nonStreamAdShown = true
    }
    return true
}

fun List<XAd>.qualifyXAds(
    context: Context,
    localAds: List<XAd>,
    trigger: XAdTrigger,
    analytics: Analytics,
): List<XAd> {
    Timber.d("Qualified list trigger " + trigger)
    // When a stored ad shares the package name, its impressions and clicked state are copied onto
    // the remote ad. The ad is then kept only while below maxImpressions and not clicked.
    val xAdsDefaultTheme = filter { remote ->
        val local = localAds.find { local -> remote.packageName == local.packageName }
        if (local == null) {
            // Local config not found, use remote as it is
            remote.trigger == trigger
        } else {
            remote.impressions = local.impressions
            remote.clicked = local.clicked

            local.impressions < RemoteConfigManager.xAdConfig.maxImpressions && !local.clicked &&
                remote.trigger == trigger
        }
    }

    // Drop ads of apps that are already installed
    val diff = xAdsDefaultTheme.toMutableList()
    val pm = context.packageManager
    // The installed-app check runs only if some activity resolves a bare ACTION_VIEW intent;
    // otherwise the list is returned unfiltered.
    if (Intent(Intent.ACTION_VIEW).resolveActivity(pm) != null) {
        forEach {
            try {
                // Succeeds only for an installed package, whose ad is removed and logged.
                // NameNotFoundException or DeadSystemException keeps the ad.
                pm.getPackageInfoCompat(it.packageName, PackageManager.GET_ACTIVITIES)
                diff.remove(it)
                analytics.logEvent("xad", it.packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                // good we do not have the app yet
            } catch (e: DeadSystemException) {
                Timber.d(e)
            }
        }
    }
    return diff
}
