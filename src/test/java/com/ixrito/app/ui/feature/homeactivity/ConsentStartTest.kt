package com.ixrito.app.ui.feature.homeactivity

import android.util.Log
import com.applovin.sdk.AppLovinSdk
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.Settings
import com.ixrito.app.ui.feature.home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

// Ads consent at start (A28): with Remote Config's gdpr_dialog trigger "start", the start runs the consent flow
// through UMP (the stand-in finds consent not required), after which ads may be requested; then home's start chain runs:
// it requests the startup interstitial (no fill from the stand-in) and, with the invite's trigger "main" from the first
// session, shows the invite. With Remote Config's consent_prompt_enabled, personalized ads follow the user's stored
// choice. The ads SDK, once started, has of the partner apps only those installed (here the app itself) as keywords.
@RunWith(AndroidHostRunner::class)
class ConsentStartTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer(mapOf("gdpr_dialog" to """{"trigger":"start","interval":3}""",
            "invite" to """{"trigger":"main","minSession":1,"repeat":15}""",
            "invite_dialog" to """{"title":"Invite your friends","body":"Share the app","primaryButton":"Invite"}""",
            "consent_prompt_enabled" to "true"))
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun consentAtStartLetsAdsBeRequested() {
        val activity = AppHost.startHome()
        AppHost.pumpUntil(activity, "consent gathered at start") { activity.umpUtil.canRequestAds() }
        // no error or exception logged on the consent path (UMP, the consent mediation)
        val consentErrors = ShadowLog.getLogs().filter { it.type >= Log.ERROR || it.throwable != null }.filter { log ->
            "UMP" in log.msg || log.throwable?.stackTrace?.any { ".ads.consent." in it.className } == true
        }.map { "${it.tag}: ${it.msg} ${it.throwable}" }
        assertEquals(emptyList<String>(), consentErrors)

        AppHost.pumpUntil(activity, "the invite at start") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { "Invite your friends" in AppHost.texts(it.window!!.decorView) } == true
        }
        assertTrue("the startup interstitial requested", ShadowLog.getLogs().any { "[INTERSTITIAL]" in it.msg && "fromWhere: Main" in it.msg })

        // the user declines personalized ads (the stored choice, userPII): the ads no longer count as consented
        Settings.userPii.set(false)
        assertFalse((AppHost.screen(activity) as HomeFragment).mediation.isPersonalizedAdsAllowed())
    }

    @Test
    fun adsKeywordsNameOnlyInstalledApps() {
        val activity = AppHost.startHome()
        val targeting = AppLovinSdk.getInstance(activity).targetingData
        AppHost.pumpUntil(activity, "the ads SDK started with its keywords") { targeting.keywords.isNotEmpty() }
        assertEquals(listOf(activity.packageName), targeting.keywords.filter { "." in it })
    }
}
