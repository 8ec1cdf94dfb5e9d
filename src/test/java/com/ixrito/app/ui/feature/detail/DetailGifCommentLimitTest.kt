package com.ixrito.app.ui.feature.detail

import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

// The daily gif comment limit (Remote Config limits: one a day here): the second gif comment shows the limit dialog
// and doesn't reach the server.
@RunWith(AndroidHostRunner::class)
class DetailGifCommentLimitTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer(mapOf("limits" to """{"dailyGifCommentLimit":1}"""))
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun gifCommentPastTheDailyLimitIsNotPosted() {
        // the limiter keeps its count for the day that the app's Date() names (DateUtils.isToday reads the host's clock):
        // the host's clock is set to that day
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val activity = AppHost.startHome()
        assertTrue(pickGif(activity, 5).performClick())
        AppHost.pumpUntil(activity, "item 1's gif comment on the server") { gifComments(1).isNotEmpty() }

        AppHost.navController(activity)!!.popBackStack()
        assertTrue(pickGif(activity, 4).performClick())
        val title = activity.getString(R.string.dialog_limit_title_gifcomment)
        AppHost.pumpUntil(activity, "the gif comment limit dialog") {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && title in AppHost.texts(it.window!!.decorView) } == true
        }
        assertEquals(emptyList<String>(), gifComments(2))
    }
}
