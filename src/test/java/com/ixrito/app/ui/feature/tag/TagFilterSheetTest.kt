package com.ixrito.app.ui.feature.tag

import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.databinding.MenuFilterBinding
import com.ixrito.app.ui.feature.home.HomeFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// The tag screen's filter sheet (tag 1 "funny" = items 1, 3 and 5; Remote Config's tag filter Outdoors = the stand-in's
// filter 12, tags 2 and 3 = items 1 and 5 of them): Outdoors ticked, the sheet's worded button applies it to the list.
@RunWith(AndroidHostRunner::class)
class TagFilterSheetTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() =
            AppHost.startServer(mapOf("tag_filter" to """{"types":[{"filterId":12,"name":"Outdoors"}]}"""))
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun sheetsButtonAppliesTheTickedFilter() {
        val activity = AppHost.startHome()
        (AppHost.screen(activity) as HomeFragment).provideViewModel().openTag(1, "Discover")
        fun itemIds() = AppHost.pagedItemIds(activity.findViewById(R.id.placeholder_content_tag))
        fun filter() = AppHost.binding<MenuFilterBinding>(activity.window.decorView)?.filterButton?.takeIf { AppHost.shown(it) }
        AppHost.pumpUntil(activity, "the tag's items and its Filter") { itemIds() == setOf(1, 3, 5) && filter() != null }
        AppHost.tap(filter()!!)

        AppHost.applyFilterInSheet(activity, "Outdoors")
        AppHost.pumpUntil(activity, "Outdoors' items of the tag") { itemIds() == setOf(1, 5) }
    }
}
