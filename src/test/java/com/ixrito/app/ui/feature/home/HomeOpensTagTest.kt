package com.ixrito.app.ui.feature.home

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

// Home's "open tag" (the discover screen's tag sections) goes through the activity's nav graph to the program's
// tag screen, which lists the stand-in server's items of that tag (seed: tag 2 "animals" = items 1 and 5).
@RunWith(AndroidHostRunner::class)
class HomeOpensTagTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun openTagShowsTheTagScreenWithTheTagsItems() {
        val activity = AppHost.startHome()
        (AppHost.screen(activity) as HomeFragment).provideViewModel().openTag(2, "Discover")
        AppHost.pumpUntil(activity, "the tag screen's items") { tagItemIds(activity).isNotEmpty() }

        assertEquals(R.id.nav_tag_fragment, AppHost.navController(activity)?.currentDestination?.id)
        assertEquals(2, (AppHost.screen(activity) as TagDetailsFragment).tagId)
        assertEquals(setOf(1, 5), tagItemIds(activity))
    }

    // ids of the items in the tag screen's card list
    private fun tagItemIds(activity: HomeActivity) = AppHost.pagedItemIds(activity.findViewById(R.id.placeholder_content_tag))
}
