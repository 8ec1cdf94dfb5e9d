package com.ixrito.app.ui.feature.home.homenew

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubserver.addReleasedItem

// Pulling the new feed down (a drag on its card list) reloads it: an item released on the server after the start
// shows first in the feed.
@RunWith(AndroidHostRunner::class)
class HomeNewPullToRefreshTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun pullOnTheNewFeedShowsAnItemAddedAfterTheStart() {
        val activity = AppHost.startHome()
        AppHost.pumpUntil(activity, "the new feed's items") { feedIds(activity).isNotEmpty() }
        val added = AppHost.server.addReleasedItem()

        val refresh = AppHost.views(activity.findViewById(R.id.placeholder_card_new)).filterIsInstance<SwipeRefreshLayout>().first()
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f)
            .forEachIndexed { i, (action, y) -> refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50L, action, refresh.width / 2f, y, 0)) }
        shadowOf(Looper.getMainLooper()).idle()
        // The spinner's animation to its place has run; its end reaches the refresh listener through the spinner view's
        // onAnimationEnd, which a device's draw pass calls and the host's animation runner does not.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(refresh.children.first { it is ImageView })
        AppHost.pumpUntil(activity, "item $added in the new feed") { added in feedIds(activity) }
        assertEquals(added, feedIds(activity).first())
    }

    private fun feedIds(activity: HomeActivity) = AppHost.pagedItemIds(activity.findViewById(R.id.placeholder_card_new))
}
