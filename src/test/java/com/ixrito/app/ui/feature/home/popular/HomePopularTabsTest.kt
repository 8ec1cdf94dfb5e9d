package com.ixrito.app.ui.feature.home.popular

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.HomePopularBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// The popular tab's tab strip takes a finger: touching a tab (through the window) turns the pager below the strip to
// that tab's page. With no popular_config, the tabs day, week and all time list the stand-in's releases of the last
// day, of the last week and all, by votes.
@RunWith(AndroidHostRunner::class)
class HomePopularTabsTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun touchingATabShowsItsPageOfReleasesByVotes() {
        val activity = AppHost.startHome()
        AppHost.tap(activity.findViewById(R.id.action_popular))
        fun popular() = AppHost.binding<HomePopularBinding>(activity.window.decorView)
        fun pager() = popular()?.content?.let(AppHost::views)?.filterIsInstance<ViewPager2>()?.firstOrNull()
        // the ids of the items that the pager's page [position] lists, in their order
        fun page(position: Int) = AppHost.pagedItemIds(pager()?.let { (it.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView }).toList()
        AppHost.pumpUntil(activity, "popular's tabs and pages") {
            popular()?.toolbar?.tabLayout?.let { it.isShown && it.tabCount == 3 } == true && pager()?.adapter != null
        }
        // the day: the seed's releases of the last 24 h, by votes (up less down; the newer first where equal)
        AppHost.pumpUntil(activity, "the day's releases by votes") { page(0) == listOf(5, 4, 6, 3) }
        // the week and all time: every release (the seed's oldest is 50 h old)
        for (tab in 1..2) {
            AppHost.tap(popular()!!.toolbar.tabLayout.getTabAt(tab)!!.view)
            AppHost.pumpUntil(activity, "popular's page $tab with every release by votes") { pager()?.currentItem == tab && page(tab) == listOf(2, 1, 5, 4, 6, 3) }
        }
    }
}
