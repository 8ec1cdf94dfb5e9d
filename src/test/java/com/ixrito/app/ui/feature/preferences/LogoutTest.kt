/*
 * Signs in as Ada and opens the settings from HomeFragment's view model. It waits until the
 * about_login row shows the logout title, then clicks it. It then polls UserUtil until a server id
 * exists that differs from Ada's while no user is logged in. Finally it waits for the same row's
 * title to turn to login.
 */
package com.ixrito.app.ui.feature.preferences

import android.app.Activity
import androidx.preference.Preference
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.util.UserUtil
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// Logout from the settings, signed in as seed user Ada (1): the app is a guest again, with a server account of its
// own, and the row offers the login.
@RunWith(AndroidHostRunner::class)
class LogoutTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun logoutLeavesAGuestWithANewServerAccount() {
        val activity = AppHost.startHomeSignedIn(AppHost.SeedUser.ADA)
        (AppHost.screen(activity) as HomeFragment).getViewModel().openSettings()
        AppHost.pumpUntil(activity, "the logout row") { loginRow(activity)?.title == activity.getString(R.string.pref_user_logout) }
        loginRow(activity)!!.performClick()

        AppHost.pumpUntil(activity, "a guest with a new server account") {
            // All three are needed: a server id alone could still be Ada's, and a changed id alone
            // would not show that the login ended.
            UserUtil.hasServerId() && UserUtil.getServerId() != AppHost.SeedUser.ADA.serverId && !UserUtil.isLoggedIn()
        }
        AppHost.pumpUntil(activity, "the login row") { loginRow(activity)?.title == activity.getString(R.string.pref_user_login) }
    }

    /**
     * Null until PreferenceFragment is the current screen, so each pump keeps polling through the
     * navigation.
     */
    private fun loginRow(activity: Activity) = (AppHost.screen(activity) as? PreferenceFragment)?.findPreference<Preference>("about_login")
}
