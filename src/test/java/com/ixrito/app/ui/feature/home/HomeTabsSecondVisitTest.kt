package com.ixrito.app.ui.feature.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.popular.HomePopularFragment
import com.ixrito.app.ui.feature.home.profile.HomeProfileFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// Home tabs, second visit: New -> Popular -> New -> Popular and New -> Profile -> New -> Profile
// from the bottom nav; each tab's view shows again and the app keeps running.
@RunWith(AndroidHostRunner::class)
class HomeTabsSecondVisitTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun popularAndProfileShowAgainOnTheSecondVisit() {
        val activity = AppHost.startHome()
        val home = AppHost.screen(activity) as HomeFragment
        // the tab's screen: the current fragment of home's own nav host (home_content)
        fun tab() = home.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
            ?.childFragmentManager?.primaryNavigationFragment
        fun visit(tab: Int, shown: (Fragment) -> Boolean) {
            activity.findViewById<View>(tab).performClick()
            AppHost.pumpUntil(activity, "the tab ${activity.resources.getResourceEntryName(tab)}") {
                tab()?.let { shown(it) && it.isResumed && it.view != null } == true
            }
        }
        repeat(2) {
            visit(R.id.action_popular) { it is HomePopularFragment }
            visit(R.id.app_setting_default_home) { it !is HomePopularFragment && it !is HomeProfileFragment }
        }
        repeat(2) {
            visit(R.id.action_profile) { it is HomeProfileFragment }
            visit(R.id.app_setting_default_home) { it !is HomePopularFragment && it !is HomeProfileFragment }
        }
    }
}
