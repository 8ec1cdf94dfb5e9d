package com.ixrito.app.ui.feature.home

import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.ui.feature.tag.CategoryDetailsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ui.discover.PagedSection

// Home's "open filter" (the discover screen's filter sections) goes through the activity's nav graph to the
// category screen, which asks the stand-in server for the category and its items
// (seed: filter 12 "Outdoors" = tags 2 and 3 = items 1, 2, 5 and 6).
@RunWith(AndroidHostRunner::class)
class HomeOpensFilterTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun openFilterShowsTheCategoryScreenWithTheFiltersItems() {
        val activity = AppHost.startHome()
        (AppHost.screen(activity) as HomeFragment).provideViewModel().openFilter(PagedSection(12, "Outdoors"), "Discover")
        val screen = { AppHost.screen(activity) as? CategoryDetailsFragment }
        AppHost.pumpUntil(activity, "the category and its items") { screen()?.category != null && itemIds(activity).isNotEmpty() }

        assertEquals(R.id.filterFragment, AppHost.navController(activity)?.currentDestination?.id)
        assertEquals(12, screen()!!.tagId)
        assertEquals("Outdoors" to true, screen()!!.category?.let { it.name to it.isFilter })
        assertEquals(setOf(1, 2, 5, 6), itemIds(activity))
    }

    // ids of the items in the category screen's card list
    private fun itemIds(activity: HomeActivity) = AppHost.pagedItemIds(activity.findViewById(R.id.placeholder_content_tag))
}
