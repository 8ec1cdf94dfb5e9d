package app.user

import android.content.pm.PackageInfo
import app.settings.RemoteConfigPrefs
import ch.b_2
import com.ixrito.app.Application
import gh.a_2
import yg.c_2
import yg.o_2

fun getAppInfo(): RatingSession? = try {
    val application = Application.instance()
    val pInfo: PackageInfo =
        application.packageManager.getPackageInfo(application.packageName, 0)
    RatingSession(
        Math.abs(
            b_2.DAYS.between(
                System.currentTimeMillis().toLocalDate2(),
                pInfo.firstInstallTime.toLocalDate2()
            )
        ), RemoteConfigPrefs.appStarts.l().let { it.toLong() })
} catch (e: Throwable) {
    a_2.a.b(e)
    null
}

fun Long.toLocalDate2() = c_2.o(this).g(o_2.l()).m()
