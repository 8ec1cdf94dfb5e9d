package com.ixrito.app.ui.feature.preferences

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.databinding.SnackbarRatingBinding
import com.ixrito.app.ui.feature.home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubserver.ratings

// Settings -> Feedback (A25): the toolbar's Feedback item shows the rating snackbar; a finger's touch on its fourth star
// fills four stars of five (read from the drawn picture), all inside the screen, and sends four stars to the stand-in
// server's ratings.
@RunWith(AndroidHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedbackRatingTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun fourStarFeedbackFillsFourStarsAndReachesTheServer() {
        val activity = AppHost.startHome()
        (AppHost.screen(activity) as HomeFragment).getViewModel().openSettings()
        fun settings() = AppHost.screen(activity) as? PreferenceFragment
        AppHost.pumpUntil(activity, "the settings") { settings()?.view != null }
        settings()!!.view!!.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
            .performIdentifierAction(R.id.action_feedback, 0)

        AppHost.pumpUntil(activity, "the rating snackbar's stars") {
            AppHost.binding<SnackbarRatingBinding>(activity.window.decorView)?.ratingBar?.let { it.isShown && it.width > 0 } == true
        }
        val bar = AppHost.binding<SnackbarRatingBinding>(activity.window.decorView)!!.ratingBar
        touchFourthStar(bar)
        assertEquals("FFFFE", AppHost.drawnStars(bar))
        assertTrue("five stars inside the screen", IntArray(2).also { bar.getLocationInWindow(it) }[0] + bar.width <= activity.window.decorView.width)

        AppHost.pumpUntil(activity, "the rating on the server") { AppHost.server.ratings().isNotEmpty() }
        assertEquals(4f, AppHost.server.ratings().single()["rating"].asFloat)
    }

    // a touch through the window on the fourth of the bar's five stars (at 3.8 stars from its start), where whatever
    // lies on top takes it
    private fun touchFourthStar(bar: View) {
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        val x = at[0] + bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * 3.8f / 5
        val y = at[1] + bar.height / 2f
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also { bar.rootView.dispatchTouchEvent(it) }.recycle()
        }
    }
}
