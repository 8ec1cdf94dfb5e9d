package com.ixrito.app.ui.feature.home.popular

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.HomePopularBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.common.cardfragment.CardViewHolder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        fun pager() = pager(activity)
        // the ids of the items that the pager's page [position] lists, in their order
        fun page(position: Int) = AppHost.pagedItemIds(page(activity, position)).toList()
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

    // Reselect: back on Popular from an item voted up on its page, and again after New -> Profile -> Popular,
    // a reselect of Popular in the bottom bar shows the server's new order on the visible page (item 4 voted up on its
    // page, then other users' votes through the server's route); the tabs' host keeps one page a tab.
    @Test
    fun reselectAfterAnItemShowsTheServersNewOrder() {
        val activity = AppHost.startHome()
        AppHost.tap(activity.findViewById(R.id.action_popular))
        fun page() = AppHost.pagedItemIds(page(activity, 0)).toList()
        // the visible day page shows [shown]; [voter] votes item [id] up through the server; a reselect shows [order]
        fun reselect(shown: List<Int>, voter: AppHost.SeedUser, id: Int, order: List<Int>) {
            AppHost.pumpUntil(activity, "popular's day page $shown") { pager(activity)?.isShown == true && page() == shown }
            vote(voter, id)
            AppHost.tap(activity.findViewById(R.id.action_popular))
            AppHost.pumpUntil(activity, "the day's order $order after the reselect") { page() == order }
            // the pages that the tabs' host (the pager's fragment) holds
            val pages = FragmentManager.findFragment<PagerPopularFragment>(pager(activity)!!).childFragmentManager.fragments
            assertEquals(listOf("f0", "f1"), pages.mapNotNull { it.tag }.sorted())
        }
        AppHost.pumpUntil(activity, "the day's releases by votes") { page() == listOf(5, 4, 6, 3) }

        val card = AppHost.views(page(activity, 0)!!).filterIsInstance<RecyclerView>().flatMap { l -> (0 until l.childCount).map { l.getChildViewHolder(l.getChildAt(it)) } }
            .filterIsInstance<CardViewHolder>().first { it.item.value?.id == 4 }
        card.itemView.findViewById<View>(R.id.image).performClick()
        AppHost.pumpUntil(activity, "item 4's page") { AppHost.detailPage(activity)?.let { "Keep going" in AppHost.texts(it) } == true }
        val up = AppHost.detailPage(activity)!!.findViewById<TextView>(R.id.btn_upvotes)
        AppHost.pumpUntil(activity, "item 4's 9 upvotes") { up.text.startsWith("9 ") }
        assertTrue(up.performClick())
        AppHost.pumpUntil(activity, "the counted up vote") { up.text.startsWith("10 ") }
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.pumpUntil(activity, "the up vote on the server") { votes(4) == 10 }
        reselect(listOf(5, 4, 6, 3), AppHost.SeedUser.CLEO, 3, listOf(4, 5, 3, 6))

        for (tab in listOf(R.id.app_setting_default_home, R.id.action_profile, R.id.action_popular)) AppHost.tap(activity.findViewById(tab))
        reselect(listOf(4, 5, 3, 6), AppHost.SeedUser.CLEO, 6, listOf(4, 5, 6, 3))
    }

    // the popular tab's pager
    private fun pager(activity: Activity) = AppHost.binding<HomePopularBinding>(activity.window.decorView)?.content?.let(AppHost::views)
        ?.filterIsInstance<ViewPager2>()?.firstOrNull()

    // the pager's page [position] (the view of that tab's list)
    private fun page(activity: Activity, position: Int) =
        pager(activity)?.let { (it.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView }

    // item [id]'s votes (up less down) on the server
    private fun votes(id: Int): Int = AppHost.serverJson("items/$id").getAsJsonArray("items")[0].asJsonObject.let { it.get("upvotes").asInt - it.get("downvotes").asInt }

    // [user] votes item [id] up through the server's route
    private fun vote(user: AppHost.SeedUser, id: Int) {
        AppHost.serverSend("POST", "users/${user.serverId}/actions", """{"itemActions":{"$id":{"upvotes":1}}}""", user)
    }
}
