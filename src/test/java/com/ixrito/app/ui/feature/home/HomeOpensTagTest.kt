package com.ixrito.app.ui.feature.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeDiscoverBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.ui.feature.tag.TagDetailsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ui.discover.DiscoverViewHolder

// Home's "open tag": the discover screen's tag row "funny" (tag 1), its Show all button touched, goes through the
// activity's nav graph to the program's tag screen, which lists the stand-in server's items of that tag (seed: items 1,
// 3 and 5).
@RunWith(AndroidHostRunner::class)
class HomeOpensTagTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun openTagShowsTheTagScreenWithTheTagsItems() {
        val activity = AppHost.startHome()
        AppHost.tap(activity.findViewById(R.id.action_discover))
        fun showAll(): View? = list(activity)?.let { rv -> (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) } }
            ?.filterIsInstance<DiscoverViewHolder.TagItems>()?.firstOrNull { it.title.value == "funny" }?.binding?.button
            ?.takeIf { it.isShown && it.isLaidOut && !it.isLayoutRequested && it.text.toString() == "Show all" }
        AppHost.pumpUntil(activity, "the funny row's Show all") { showAll() != null }
        AppHost.tap(showAll()!!)
        AppHost.pumpUntil(activity, "the tag screen's items") { tagItemIds(activity).isNotEmpty() }

        assertEquals(R.id.nav_tag_fragment, AppHost.navController(activity)?.currentDestination?.id)
        assertEquals(1, (AppHost.screen(activity) as TagDetailsFragment).tagId)
        assertEquals(setOf(1, 3, 5), tagItemIds(activity))
    }

    // the discover tab's list
    private fun list(activity: HomeActivity): RecyclerView? = AppHost.binding<HomeDiscoverBinding>(activity.window.decorView)?.recyclerView

    // ids of the items in the tag screen's card list
    private fun tagItemIds(activity: HomeActivity) = AppHost.pagedItemIds(activity.findViewById(R.id.placeholder_content_tag))
}
