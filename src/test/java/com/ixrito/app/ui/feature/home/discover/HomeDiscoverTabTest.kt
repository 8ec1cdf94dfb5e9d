package com.ixrito.app.ui.feature.home.discover

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeDiscoverBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.google.android.material.ShapeableRatioImageView
import com.ixrito.app.R
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ui.discover.CarouselAdapter
import ui.discover.CarouselViewHolder
import ui.discover.DiscoverViewHolder

// The bottom nav's discover tab lists what GET v3/discover answers: the top searches as chips, then a carousel per
// tag and filter with that section's items (seed: searches cats, sunset, motivation; tag "funny" = items 1, 3, 5;
// filter "Outdoors" = tags 2 and 3 = items 1, 2, 5, 6). A row shows its title, count and button side by side, not
// over each other, and below them its carousel's pictures at a size a finger can take.
@RunWith(AndroidHostRunner::class)
class HomeDiscoverTabTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun discoverShowsTopSearchesAndTheSectionsItems() {
        val activity = AppHost.startHome()
        activity.findViewById<View>(R.id.action_discover).performClick()
        AppHost.pumpUntil(activity, "the top searches and the funny carousel") {
            searches(activity) == listOf("cats", "sunset", "motivation") && carousels(activity)["funny"] == setOf(1, 3, 5)
        }
        val funny = rows(activity).filterIsInstance<DiscoverViewHolder.TagItems>().first { it.title.value == "funny" }.binding
        fun picture() = AppHost.views(funny.recyclerView).filterIsInstance<ShapeableRatioImageView>().firstOrNull { it.isLaidOut }
        AppHost.pumpUntil(activity, "the funny carousel's pictures") { picture() != null }
        val picture = picture()!!
        val texts = listOf(funny.titleText, funny.subtitleText)
        assertEquals(listOf("funny", "3", true), texts.map { it.text.toString() } + picture.isShown)
        assertFalse((texts + funny.button).let { v -> v.any { a -> v.any { b -> a !== b && Rect.intersects(rect(a), rect(b)) } } })
        val minimum = 48 * activity.resources.displayMetrics.density
        assertTrue(rect(picture).top >= texts.maxOf { rect(it).bottom } && picture.width >= minimum && picture.height >= minimum)
        // the rows above grow as their carousels load, so the list is taken to its end again until the last row shows
        AppHost.pumpUntil(activity, "the Outdoors carousel") {
            list(activity)!!.scrollToPosition(list(activity)!!.adapter!!.itemCount - 1)
            carousels(activity)["Outdoors"] == setOf(1, 2, 5, 6)
        }
        assertEquals(setOf(1, 2, 5, 6), carousels(activity)["Outdoors"])
    }

    // A carousel that loses its first item on a refresh (the admin takes tag "funny" off item 5, then the ignored list
    // changes, as a block tells the home screen) moves its other cards to the front; their move ends, so the carousel
    // can recycle them again.
    @Test
    fun aCarouselsCardsMovedByARefreshCanBeRecycled() {
        val activity = AppHost.startHome()
        activity.findViewById<View>(R.id.action_discover).performClick()
        fun funny() = rows(activity).filterIsInstance<DiscoverViewHolder.TagItems>().firstOrNull { it.title.value == "funny" }?.recyclerView
        fun cards() = funny()?.let { rv -> (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) } }
            ?.filterIsInstance<CarouselViewHolder>() ?: emptyList()
        AppHost.pumpUntil(activity, "the funny carousel's three cards") { cards().size == 3 }
        AppHost.serverSend("DELETE", "admin/1/items/5/tags/1", "", AppHost.SeedUser.ADA)
        try {
            ViewModelProvider(activity)[HomeActivityViewModel::class.java].updateTimestamp()
            AppHost.pumpUntil(activity, "the funny carousel without item 5") { carousels(activity)["funny"] == setOf(1, 3) && cards().size == 2 }
            assertTrue(cards().map { it.isRecyclable }.toString(), cards().all { it.isRecyclable })
        } finally {
            AppHost.serverSend("PATCH", "admin/1/items/5/tags", """{"tagIds":[1]}""", AppHost.SeedUser.ADA)
        }
    }

    // the discover tab's list
    private fun list(activity: HomeActivity): RecyclerView? =
        AppHost.binding<HomeDiscoverBinding>(activity.window.decorView)?.recyclerView

    // the chips of the top searches row
    private fun searches(activity: HomeActivity): List<String> = rows(activity)
        .filterIsInstance<DiscoverViewHolder.SearchViewHolder>().flatMap { AppHost.texts(it.binding.chipGroup) }

    // the carousels on screen: section title to the ids of its items
    private fun carousels(activity: HomeActivity): Map<String, Set<Int>> = rows(activity)
        .filterIsInstance<DiscoverViewHolder.DiscoverItems<*>>().associate { holder ->
            holder.title.value.toString() to ((holder.recyclerView.adapter as? ConcatAdapter)?.adapters
                ?.filterIsInstance<CarouselAdapter>()?.flatMap { a -> a.snapshot().items.map { it.id } }?.toSet() ?: emptySet())
        }

    private fun rect(view: View) = IntArray(2).also { view.getLocationInWindow(it) }
        .let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    private fun rows(activity: HomeActivity) =
        list(activity)?.let { rv -> (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) } } ?: emptyList()
}
