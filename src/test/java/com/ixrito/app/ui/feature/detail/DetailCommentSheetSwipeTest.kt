package com.ixrito.app.ui.feature.detail

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.ui.feature.publicuser.PublicUserFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// A sideways swipe over the open comment sheet leaves the page where it is; once back has hidden the
// sheet, a swipe moves to the next item, and back there leaves the page. Left with its sheet open: on
// item 1's page (two comments) a tap on Cleo's avatar in the sheet opens her profile, back returns to the page, a swipe
// moves to the neighbouring item, and back there leaves the page.
@RunWith(AndroidHostRunner::class)
class DetailCommentSheetSwipeTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    /** A finger drawn from right to left (or from left to right) across the middle of [view], through its window, in 300 ms. */
    private fun swipe(view: View, leftwards: Boolean = true) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val y = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        for (step in 0..11) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val x = at[0] + view.width * (if (leftwards) 0.9f - 0.07f * minOf(step, 10) else 0.1f + 0.07f * minOf(step, 10))
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
        }
    }

    @Test
    fun aSwipeOverTheOpenSheetStaysThenMovesOnceBackHidItThenBackLeaves() {
        val activity = AppHost.startHome()
        val item = AppHost.openItemFromNewFeed(activity, 0)
        val page = AppHost.detailPage(activity)!!
        fun pager() = AppHost.views((AppHost.screen(activity) as DetailFragment).view!!).filterIsInstance<ViewPager2>().first()
        val pager = pager()
        AppHost.openCommentSheet(activity, page)
        val at = pager.currentItem

        swipe(AppHost.commentSheet(page)!!)
        AppHost.pumpUntil(activity, "the pager at rest") { pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        assertEquals("the pager moved under the open sheet", at, pager.currentItem)
        assertTrue(item.title in AppHost.texts(AppHost.detailPage(activity)!!))

        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.pumpUntil(activity, "the sheet hidden") { AppHost.commentSheetState(page) == BottomSheetBehavior.STATE_HIDDEN }
        swipe(pager)
        AppHost.pumpUntil(activity, "the next item") { pager.currentItem == at + 1 && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }

        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.pumpUntil(activity, "home after back on the next item") { AppHost.screen(activity) is HomeFragment }

        val item1 = AppHost.openItemFromNewFeed(activity, DetailCommentsTest.ITEM_1_CARD)
        val page1 = AppHost.detailPage(activity)!!
        AppHost.openCommentSheet(activity, page1)
        fun avatar(): View? = AppHost.commentSheet(page1)?.let { AppHost.views(it) }?.firstOrNull { it is TextView && it.text.toString() == DetailCommentsTest.CLEO }
            ?.let { text -> (text.parent as View).findViewById(R.id.comment_avatar) }
        AppHost.pumpUntil(activity, "Cleo's avatar in the open sheet") { avatar()?.isShown == true }
        AppHost.tap(avatar()!!)
        AppHost.pumpUntil(activity, "Cleo's profile") { (AppHost.screen(activity) as? PublicUserFragment)?.view?.let { "Cleo" in AppHost.texts(it) } == true }
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.pumpUntil(activity, "item 1's page again") { AppHost.detailPage(activity)?.let { item1.title in AppHost.texts(it) } == true }
        val at1 = pager().currentItem
        swipe(pager(), leftwards = false)
        AppHost.pumpUntil(activity, "the neighbouring item") { pager().currentItem == at1 - 1 && pager().scrollState == ViewPager2.SCROLL_STATE_IDLE }
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.pumpUntil(activity, "home after back on the neighbouring item") { AppHost.screen(activity) is HomeFragment }
    }
}
