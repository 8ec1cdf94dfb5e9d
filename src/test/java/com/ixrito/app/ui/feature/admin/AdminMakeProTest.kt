package com.ixrito.app.ui.feature.admin

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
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
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// Admin make-pro (A35): signed in as seed admin Ada (1), the admin console's settings switch "Premium" makes her pro, and
// she stays pro (and counts as premium) once the server update it asks for has answered (the app sends its pro state in
// the "premium" header).
@RunWith(AndroidHostRunner::class)
class AdminMakeProTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun makeProStaysPro() {
        val activity = AppHost.startHomeSignedIn(AppHost.SeedUser.ADA)
        AppHost.pumpUntil(activity, "Ada's admin level") { UserUtil.isAdmin() }
        AppHost.navController(activity)!!.navigate(HomeFragmentDirections.toNavAdmin())
        AppHost.pumpUntil(activity, "the admin console") { AppHost.binding<AdminFragmentBinding>(activity.window.decorView) != null }
        AppHost.binding<AdminFragmentBinding>(activity.window.decorView)!!.toolbar.menu.performIdentifierAction(R.id.admin_settings, 0)
        AppHost.pumpUntil(activity, "the admin settings") { settings(activity)?.findPreference<Preference>("admin_make_pro") != null }
        settings(activity)!!.findPreference<SwitchPreferenceCompat>("admin_make_pro")!!.performClick()

        AppHost.pumpUntil(activity, "Ada pro") { Settings.userLevel == Level.PREMIUM }
        val until = System.currentTimeMillis() + 2000
        AppHost.pumpUntil(activity, "two more seconds") { System.currentTimeMillis() > until }
        assertEquals(Level.PREMIUM, Settings.userLevel)
        assertTrue("Ada counts as premium", app.user.UserUtil.isPremium())
    }

    private fun settings(activity: android.app.Activity) = AppHost.screen(activity) as? PreferenceFragmentCompat
}
