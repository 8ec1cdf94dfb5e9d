/*
 * Builds an AppInfo from the whole calendar days since first install, counted in the device time
 * zone, and the stored app-start count; any failure is logged and yields null.
 */
package app.user

import android.content.pm.PackageInfo
import app.settings.RemoteConfigPrefs
import com.ixrito.app.util.AppInfo
import org.threeten.bp.temporal.ChronoUnit
import com.ixrito.app.Application
import timber.log.Timber
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

fun getAppInfo(): AppInfo? = try {
    val application = Application.context
    val pInfo: PackageInfo =
        application.packageManager.getPackageInfo(application.packageName, 0)
    // Today is passed first, so between() is negative. For example, an install 3 days ago gives
    // -3, and abs makes it 3.
    AppInfo(
        Math.abs(
            ChronoUnit.DAYS.between(
                System.currentTimeMillis().toLocalDate2(),
                pInfo.firstInstallTime.toLocalDate2()
            )
        ), RemoteConfigPrefs.appStarts.valueOrDefault)
} catch (e: Throwable) {
    Timber.d(e)
    null
}

fun Long.toLocalDate2() = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()
