package com.ixrito.app.ui.feature.home.popular

import androidx.viewpager2.widget.ViewPager2
import app.databinding.HomePopularBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// The popular tab's tab strip takes a finger: touching its second tab (through the window) turns the pager below
// the strip to that tab's page.
@RunWith(AndroidHostRunner::class)
class HomePopularTabsTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun touchingASecondTabShowsItsPage() {
        val activity = AppHost.startHome()
        AppHost.tap(activity.findViewById(R.id.action_popular))
        fun popular() = AppHost.binding<HomePopularBinding>(activity.window.decorView)
        fun pager() = popular()?.content?.let(AppHost::views)?.filterIsInstance<ViewPager2>()?.firstOrNull()
        AppHost.pumpUntil(activity, "popular's tabs and pages") {
            popular()?.toolbar?.tabLayout?.let { it.isShown && it.tabCount > 1 } == true && pager()?.adapter != null
        }
        AppHost.tap(popular()!!.toolbar.tabLayout.getTabAt(1)!!.view)
        AppHost.pumpUntil(activity, "popular's second page") { pager()?.currentItem == 1 }
    }
}
