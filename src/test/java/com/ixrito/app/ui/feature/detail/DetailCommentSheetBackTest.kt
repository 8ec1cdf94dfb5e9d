package com.ixrito.app.ui.feature.detail

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.DetailFragmentBinding
import app.databinding.ListBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// Back on an item page with the comment sheet open (issue 46 part 2): the first back hides the sheet and the page stays;
// a second back leaves the page.
@RunWith(AndroidHostRunner::class)
class DetailCommentSheetBackTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun backHidesTheOpenCommentSheetThenLeavesThePage() {
        val activity = AppHost.startHome()
        val item = AppHost.openItemFromNewFeed(activity, 0)
        val page = AppHost.detailPage(activity)!!
        val spacer = DataBindingUtil.findBinding<DetailFragmentBinding>(page.findViewById(R.id.scroll_view))!!.spacer
        AppHost.pumpUntil(activity, "the comment opener") { spacer.isShown }
        AppHost.tap(spacer)
        fun sheet(): View? = page.findViewById<View>(R.id.bs_coordinator)?.let { AppHost.binding<ListBinding>(it) }?.rootLayout
        fun sheetState(): Int? = sheet()?.let { BottomSheetBehavior.from(it).state }
        AppHost.pumpUntil(activity, "the comment sheet open") { sheetState() == BottomSheetBehavior.STATE_EXPANDED }

        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.pumpUntil(activity, "the sheet hidden or the page left") {
            sheetState() == BottomSheetBehavior.STATE_HIDDEN || AppHost.screen(activity) !is DetailFragment
        }
        assertTrue("the page is left with the comment sheet open", AppHost.screen(activity) is DetailFragment)
        assertTrue("the hidden sheet still shows", sheet()!!.top >= (sheet()!!.parent as View).height)
        assertTrue(item.title in AppHost.texts(AppHost.detailPage(activity)!!))

        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.pumpUntil(activity, "home after the second back") { AppHost.screen(activity) is HomeFragment }
    }
}
