package com.ixrito.app.ui.feature.detail

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.CommentItemBinding
import app.databinding.DetailInputBinding
import com.google.android.material.button.MaterialButton
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.common.widget.ImageEditText
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// Comment rows bound again: each comment sent reloads item 1's page list (new feed card 5), whose rows come back from
// the list's pool bound to other comments. Afterwards More > Report on a row shows one confirmation and one OK stores
// one report, none for a row whose confirmation was cancelled before; its up vote changes the server's count by one.
@RunWith(AndroidHostRunner::class)
class DetailCommentRebindTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun reboundRowsReportAndVoteOnce() {
        val activity = AppHost.startHome()
        AppHost.openItemFromNewFeed(activity, 5)
        val root = AppHost.detailPage(activity)!!
        AppHost.pumpUntil(activity, "the comment input") { AppHost.views(root).any { it is ImageEditText } }
        val input = AppHost.views(root).first { it is ImageEditText } as ImageEditText
        val send = DataBindingUtil.findBinding<DetailInputBinding>(input)!!.button2
        val (first, second) = List(2) { "A refresh $it" }
        for (text in listOf(first, second)) {
            input.setText(text)
            AppHost.pumpUntil(activity, "the send button enabled") { send.isEnabled }
            AppHost.tap(send)
            AppHost.pumpUntil(activity, "$text in the list") { row(root, text) != null }
        }

        // report job: the second comment's confirmation cancelled, then one confirmation and one report of the first
        val title = activity.getString(R.string.detail_dialog_report_comment_title)
        for (text in listOf(second, first)) {
            AppHost.showRow(activity, row(root, text)!!)
            AppHost.tap(DataBindingUtil.findBinding<CommentItemBinding>(row(root, text)!!)!!.messageButton)
            AppHost.pickPopupMenuItem(activity, "Report")
            if (text == first) AppHost.pressOk(activity, title) else AppHost.pressCancel(activity, title)
        }
        AppHost.pumpUntil(activity, "the report on the server") { server(first, "reports") == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("confirmations left", 0, ShadowDialog.getShownDialogs().count { it.isShowing && title in AppHost.texts(it.window!!.decorView) })
        assertEquals(1, server(first, "reports"))
        assertEquals("the cancelled one's reports", 0, server(second, "reports"))

        // vote job: the up vote counts once on the server once the page is left
        AppHost.pumpUntil(activity, "$first in the list") { row(root, first) != null }
        AppHost.showRow(activity, row(root, first)!!)
        val up = DataBindingUtil.findBinding<CommentItemBinding>(row(root, first)!!)!!.root.findViewById<MaterialButton>(R.id.votes_up)
        AppHost.tap((up.parent as View).findViewById(R.id.btn_votes_up))
        AppHost.pumpUntil(activity, "the counted comment vote") { up.isChecked }
        AppHost.navController(activity)!!.popBackStack()
        AppHost.pumpUntil(activity, "the comment's vote on the server") { server(first, "upvotes") > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, server(first, "upvotes"))
    }

    // the text view of the page list's comment that shows [text]
    private fun row(root: View, text: String): View? = AppHost.views(root).filter { it.id == R.id.comments_list }
        .flatMap { AppHost.views(it) }.firstOrNull { it is TextView && it.text.toString() == text }

    private fun server(text: String, field: String): Int = AppHost.serverJson("items/1/comments").getAsJsonArray("comments")
        .map { it.asJsonObject }.first { it.get("text").asString == text }.get(field).asInt
}
