package com.ixrito.app.ui.feature.home.homenew

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeFragmentBinding3
import app.feature.hipster.HipsterAdapter
import com.google.android.material.chip.Chip
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.ui.feature.tag.TagDetailsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// The New tab's carousel (the server's hipster carousel; seed: the tags funny, animals, nature, quotes, then the filters
// Pictures, Outdoors) shows its entries in one row above the feed, none over it; a touch on "funny" (tag 1) opens that
// tag's screen with the tag's items (seed: items 1, 3 and 5).
@RunWith(AndroidHostRunner::class)
class HomeNewCarouselTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun carouselShowsItsEntriesAboveTheFeedAndATouchOpensTheTag() {
        val activity = AppHost.startHome()
        AppHost.pumpUntil(activity, "the carousel's chips and the feed's items") {
            chips(activity).any { it.text.toString() == "funny" } && AppHost.pagedItemIds(feed(activity)).isNotEmpty()
        }
        val chips = chips(activity)
        assertEquals(listOf("funny", "animals"), chips.take(2).map { it.text.toString() })
        assertEquals(1, chips.map { bounds(it).top }.toSet().size)
        assertTrue(chips.zipWithNext().all { (a, b) -> bounds(a).right <= bounds(b).left })
        assertTrue(bounds(list(activity)!!).bottom <= bounds(feed(activity)).top)

        AppHost.tap(chips.first())
        AppHost.pumpUntil(activity, "the tag screen's items") { tagItemIds(activity).isNotEmpty() }
        assertEquals(R.id.nav_tag_fragment, AppHost.navController(activity)?.currentDestination?.id)
        assertEquals(1, (AppHost.screen(activity) as TagDetailsFragment).tagId)
        assertEquals(setOf(1, 3, 5), tagItemIds(activity))
    }

    // Tag "quotes" gains items 1 and 5 on the server, so it leads the carousel; a touch on the selected New tab reloads
    // the carousel, which then shows from its new first entry.
    @Test
    fun aReloadedCarouselShowsFromItsNewFirstEntry() {
        val activity = AppHost.startHome()
        AppHost.pumpUntil(activity, "the carousel's chips") { chips(activity).firstOrNull()?.text?.toString() == "funny" }
        listOf(1, 5).forEach { AppHost.serverSend("PATCH", "admin/1/items/$it/tags", """{"tagIds":[4]}""", AppHost.SeedUser.ADA) }
        try {
            reload(activity, "quotes")
            assertEquals("quotes", chips(activity).first { bounds(it).left >= bounds(list(activity)!!).left }.text.toString())
        } finally {
            listOf(1, 5).forEach { AppHost.serverSend("DELETE", "admin/1/items/$it/tags/4", "", AppHost.SeedUser.ADA) }
            reload(activity, "funny")
        }
    }

    // touches the selected New tab and runs the app until the carousel's data leads with [first] and its row has settled
    private fun reload(activity: HomeActivity, first: String) {
        activity.findViewById<View>(R.id.app_setting_default_home).performClick()
        AppHost.pumpUntil(activity, "$first first in the reloaded carousel") {
            ((list(activity)!!.adapter as ConcatAdapter).adapters.last() as HipsterAdapter).snapshot().firstOrNull()?.name == first &&
                !list(activity)!!.isAnimating && !list(activity)!!.isLayoutRequested
        }
    }

    private fun list(activity: HomeActivity): RecyclerView? = AppHost.binding<HomeFragmentBinding3>(activity.window.decorView)?.includedBar?.recyclerView

    // the carousel's chips that show, laid out, in the order of the row
    private fun chips(activity: HomeActivity): List<Chip> = list(activity)?.takeIf { it.isShown }?.let { AppHost.views(it) }.orEmpty()
        .filterIsInstance<Chip>().filter { it.isShown && it.isLaidOut && !it.isLayoutRequested && it.width > 0 }.sortedBy { bounds(it).left }

    private fun feed(activity: HomeActivity): View = activity.findViewById(R.id.placeholder_card_new)

    private fun bounds(view: View): Rect = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    private fun tagItemIds(activity: HomeActivity) = AppHost.pagedItemIds(activity.findViewById(R.id.placeholder_content_tag))
}
