package com.ixrito.app.ui.feature.detail

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.DetailInputBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.common.widget.ImageEditText
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// Answer from the open comment sheet: on item 1's page (new feed card 5, two comments) the sheet, opened
// by a finger, leaves the comment bar's field and Send shown and under the finger; Answer on Cleo's row puts "@Cleo " in
// the field, and the typed answer that Send posts reaches the server with its mention (Cleo's id 3 with her handle) and
// is listed in the sheet, still open.
@RunWith(AndroidHostRunner::class)
class DetailCommentSheetAnswerTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun answerFromTheOpenSheetIsSentFromTheCommentBar() {
        val activity = AppHost.startHomeSignedIn(AppHost.SeedUser.DEV)
        val item = AppHost.openItemFromNewFeed(activity, 5)
        val page = AppHost.detailPage(activity)!!
        AppHost.pumpUntil(activity, "the comment bar") { input(page) != null }
        AppHost.openCommentSheet(activity, page)
        fun answer(): View? = AppHost.commentSheet(page)?.let { AppHost.views(it) }?.firstOrNull { it is TextView && it.text.toString() == "The jump at the end!" }
            ?.let { text -> (text.parent as View).findViewById(R.id.comment_answer) }
        AppHost.pumpUntil(activity, "the open sheet's row of Cleo") { answer()?.isShown == true }

        val input = input(page)!!
        val send = DataBindingUtil.findBinding<DetailInputBinding>(input)!!.button2
        assertTrue("the comment bar is hidden", input.isShown && send.isShown)
        AppHost.tap(input)
        assertTrue("the field under the open sheet takes no finger", input.isFocused)

        AppHost.tap(answer()!!)
        AppHost.pumpUntil(activity, "the answer in the field") { input.text.toString() == "@Cleo " }
        input.append("so true")
        AppHost.pumpUntil(activity, "the send button enabled") { send.isEnabled }
        AppHost.tap(send)
        AppHost.pumpUntil(activity, "the answer on the server") { mentions(item.id).isNotEmpty() }
        assertEquals(listOf("{\"3\":\"@Cleo\"}"), mentions(item.id))
        AppHost.pumpUntil(activity, "the answer listed in the sheet, still open") {
            AppHost.commentSheetState(page) == BottomSheetBehavior.STATE_EXPANDED && AppHost.texts(AppHost.commentSheet(page)!!).any { "so true" in it }
        }
    }

    private fun input(root: View): ImageEditText? = AppHost.views(root).firstOrNull { it is ImageEditText } as ImageEditText?

    // the mentions of item [itemId]'s comments on the server that carry any
    private fun mentions(itemId: Int): List<String> = AppHost.serverJson("items/$itemId/comments").getAsJsonArray("comments")
        .map { it.asJsonObject.getAsJsonObject("mentions") }.filter { it != null && it.size() > 0 }.map { it.toString() }
}
