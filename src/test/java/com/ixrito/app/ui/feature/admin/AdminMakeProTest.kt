package com.ixrito.app.ui.feature.admin

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceFragmentCompat
import app.databinding.AdminFragmentBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.Settings
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.ui.feature.home.HomeFragmentDirections
import com.ixrito.app.util.UserUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.updatePremiumHeaders
import java.util.concurrent.atomic.AtomicBoolean

// Admin make-pro (A35): signed in as seed admin Ada (1), a touch on the admin settings' switch "Premium" makes her pro,
// the server update that it asks for carries premium=true (the app sends its pro state in the "premium" header) and she
// stays pro, and admin, once it has answered; a second touch makes her not pro (premium=false). Ten times in a row, with
// busy threads beside the app as on a loaded machine.
@RunWith(AndroidHostRunner::class)
class AdminMakeProTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun makeProStaysProEachTime() {
        val activity = AppHost.startHomeSignedIn(AppHost.SeedUser.ADA)
        AppHost.pumpUntil(activity, "Ada's admin level") { UserUtil.isAdmin() }
        AppHost.navController(activity)!!.navigate(HomeFragmentDirections.toNavAdmin())
        AppHost.pumpUntil(activity, "the admin console") { AppHost.binding<AdminFragmentBinding>(activity.window.decorView) != null }
        AppHost.binding<AdminFragmentBinding>(activity.window.decorView)!!.toolbar.menu.performIdentifierAction(R.id.admin_settings, 0)
        AppHost.pumpUntil(activity, "the admin settings") { premiumSwitch(activity) != null }

        val loaded = AtomicBoolean(true)
        repeat(Runtime.getRuntime().availableProcessors()) { Thread { while (loaded.get()) Math.random() }.start() }
        try {
            repeat(10) { round ->
                val on = premiumSwitchInView(activity)
                assertEquals("round $round: the update's premium", "true", answeredUpdate(activity, "round $round on") {
                    AppHost.tap(on)
                })
                assertTrue("round $round: Ada counts as premium", app.user.UserUtil.isPremium())
                assertEquals("round $round: Ada's level", Level.ADMIN, Settings.userLevel)

                val off = premiumSwitchInView(activity)
                assertEquals("round $round off: the update's premium", "false", answeredUpdate(activity, "round $round off") {
                    AppHost.tap(off)
                })
                assertFalse("round $round off: Ada counts as premium", app.user.UserUtil.isPremium())
            }
        } finally {
            loaded.set(false)
        }
    }

    /**
     * The "premium" headers (each value once) of the user updates that the stand-in answers after [action], once the app
     * has the answer; before it, the app's own earlier updates (its start, the sign-in) are answered and none came for half
     * a second, so that none of them is counted.
     */
    private fun answeredUpdate(activity: Activity, what: String, action: () -> Unit): String {
        var before = -1
        var since = 0L
        AppHost.pumpUntil(activity, "$what: no server update pending") {
            val count = AppHost.server.updatePremiumHeaders().size
            if (count != before) { before = count; since = System.currentTimeMillis() }
            Settings.serverUpdateLiveData.value == false && System.currentTimeMillis() - since > 500
        }
        action()
        AppHost.pumpUntil(activity, "$what: the server update, answered") {
            AppHost.server.updatePremiumHeaders().size > before && Settings.serverUpdateLiveData.value == false
        }
        return AppHost.server.updatePremiumHeaders().drop(before).distinct().joinToString()
    }

    /** Scrolls the settings to the switch "Premium" (admin_make_pro), as a finger does. */
    private fun premiumSwitchInView(activity: Activity): View {
        val title = premiumSwitch(activity)!!
        title.requestRectangleOnScreen(Rect(0, 0, title.width, title.height), true)
        AppHost.pumpUntil(activity, "the switch Premium in view") {
            IntArray(2).also { premiumSwitch(activity)!!.getLocationInWindow(it) }[1] + title.height <= activity.window.decorView.height
        }
        return premiumSwitch(activity)!!
    }

    /** The title of the switch "Premium" in the shown settings list. */
    private fun premiumSwitch(activity: Activity) = (AppHost.screen(activity) as? PreferenceFragmentCompat)?.listView
        ?.let { AppHost.views(it) }?.firstOrNull { it is TextView && it.text.toString() == "Premium" }
}
