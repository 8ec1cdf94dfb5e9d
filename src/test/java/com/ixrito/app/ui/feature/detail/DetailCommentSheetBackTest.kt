package com.ixrito.app.ui.feature.detail

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.databinding.DetailInputBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.common.widget.ImageEditText
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

// Back on an item page with the comment sheet open: the first back hides the sheet and the page stays;
// a comment then sent from the bar is listed in the sheet opened again, which back hides again; the
// sheet opened once more and the screen rotated, the first back leaves the page.
@RunWith(AndroidHostRunner::class)
class DetailCommentSheetBackTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun backHidesTheOpenCommentSheetThenLeavesThePage() {
        val activity = AppHost.startHome()
        val item = AppHost.openItemFromNewFeed(activity, DetailCommentsTest.ITEM_1_CARD)
        val page = AppHost.detailPage(activity)!!
        AppHost.openCommentSheet(activity, page)
        fun sheet(): View? = AppHost.commentSheet(page)
        fun sheetState(): Int? = AppHost.commentSheetState(page)

        activity.onBackPressedDispatcher.onBackPressed()
        // Leaving the page also ends the wait, so a wrong outcome fails the next assertion with
        // its message instead of timing out.
        AppHost.pumpUntil(activity, "the sheet hidden or the page left") {
            sheetState() == BottomSheetBehavior.STATE_HIDDEN || AppHost.screen(activity) !is DetailFragment
        }
        assertTrue("the page is left with the comment sheet open", AppHost.screen(activity) is DetailFragment)
        // A hidden sheet's top sits at or below its parent's bottom edge; the text is only the
        // failure message.
        assertTrue("the hidden sheet still shows", sheet()!!.top >= (sheet()!!.parent as View).height)
        assertTrue(item.title in AppHost.texts(AppHost.detailPage(activity)!!))

        val input = AppHost.views(page).first { it is ImageEditText } as ImageEditText
        val send = DataBindingUtil.findBinding<DetailInputBinding>(input)!!.button2
        input.setText("Saturday, after the fireworks")
        AppHost.pumpUntil(activity, "the send button enabled") { send.isEnabled }
        AppHost.tap(send)
        // A lambda rather than a value, so each poll re-reads the server's current comment texts.
        val onServer = { AppHost.serverJson("items/${item.id}/comments").getAsJsonArray("comments").map { it.asJsonObject.get("text").asString } }
        AppHost.pumpUntil(activity, "the sent comment on the server") { "Saturday, after the fireworks" in onServer() }
        AppHost.openCommentSheet(activity, page)
        // containsAll requires every server comment, the new one included, to be listed in the
        // reopened sheet.
        AppHost.pumpUntil(activity, "the sheet open again listing ${onServer()}") { AppHost.texts(sheet()!!).containsAll(onServer()) }
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.pumpUntil(activity, "the reopened sheet hidden") { sheetState() == BottomSheetBehavior.STATE_HIDDEN }

        AppHost.openCommentSheet(activity, page)
        activity.recreate()
        // Idling the main looper lets the recreated activity reach RESUMED; single() then fails
        // unless exactly one activity is resumed.
        shadowOf(Looper.getMainLooper()).idle()
        val rotated = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as HomeActivity
        // The old page belongs to the destroyed activity, so the page is looked up again on the
        // new one.
        AppHost.pumpUntil(rotated, "the rotated page") { AppHost.detailPage(rotated)?.let { item.title in AppHost.texts(it) } == true }
        rotated.onBackPressedDispatcher.onBackPressed()
        AppHost.pumpUntil(rotated, "home after the first back") { AppHost.screen(rotated) is HomeFragment }
    }
}
