package com.ixrito.app.ui.feature.tag

import com.google.android.material.chip.Chip
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.core.rc.model.FilterRC
import com.ixrito.app.databinding.FragmentTagBinding
import com.ixrito.app.ui.feature.home.HomeFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// The tag screen's filter chips (tag 1 "funny" = items 1, 3 and 5; the stand-in's filter 12 Outdoors, tags 2 and 3 =
// items 1 and 5 of them): with Outdoors on, as the filter sheet leaves it, its chip shows checked, and a touch on it
// drops the filter, so the list is asked for again and holds all the tag's items.
@RunWith(AndroidHostRunner::class)
class TagFilterChipTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun touchOnAnActiveChipDropsItsFilter() {
        val activity = AppHost.startHome()
        (AppHost.screen(activity) as HomeFragment).provideViewModel().openTag(1, "Discover")
        fun itemIds() = AppHost.pagedItemIds(activity.findViewById(R.id.placeholder_content_tag))
        fun tag() = AppHost.binding<FragmentTagBinding>(activity.window.decorView)
        AppHost.pumpUntil(activity, "the tag's items") { itemIds() == setOf(1, 3, 5) }
        tag()!!.tagHeaderViewModel!!.setFilters(mapOf(FilterRC(12, "Outdoors", null, null) to true))

        fun chip() = tag()!!.tagChips.findViewWithTag<Chip>(12)?.takeIf { it.isShown && it.isLaidOut && !it.isLayoutRequested }
        AppHost.pumpUntil(activity, "Outdoors' items and its chip checked") { itemIds() == setOf(1, 5) && chip()?.isChecked == true }
        AppHost.tap(chip()!!)
        AppHost.pumpUntil(activity, "all the tag's items, the chip unchecked") { itemIds() == setOf(1, 3, 5) && chip()?.isChecked == false }
    }
}
