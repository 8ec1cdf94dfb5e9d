package com.ixrito.app.ui.feature.home

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// Back on the home tabs: on Discover, Popular and Profile it returns to New, the default home tab;
// on New the first back shows the exit hint and a second one, while the hint shows, leaves the app.
@RunWith(AndroidHostRunner::class)
class HomeBackTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun backOnATabReturnsToNewAndTwiceOnNewLeaves() {
        val activity = AppHost.startHome()
        val nav = AppHost.views(activity.window.decorView).filterIsInstance<BottomNavigationView>().first()
        for (tab in listOf(R.id.action_discover, R.id.action_popular, R.id.action_profile)) {
            AppHost.tap(activity.findViewById(tab))
            AppHost.pumpUntil(activity, "the tab ${activity.resources.getResourceEntryName(tab)}") { nav.selectedItemId == tab }
            activity.onBackPressedDispatcher.onBackPressed()
            AppHost.pumpUntil(activity, "New after back") { nav.selectedItemId == R.id.app_setting_default_home }
        }
        val hint = activity.getString(R.string.navigation_close_app_toast)
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.pumpUntil(activity, "the exit hint") { hint in AppHost.texts(activity.window.decorView) }
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
