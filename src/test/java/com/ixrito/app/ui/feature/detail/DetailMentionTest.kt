package com.ixrito.app.ui.feature.detail

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.CommentItemBinding
import app.databinding.DetailInputBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.common.widget.ImageEditText
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewRootImpl
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

// @mention job: the answer button of Cleo's comment (item 1, new feed card 5) keeps her handle for the comment input's
// autocomplete; on the pages of cards 1 and 2, "@Cl" typed into the input offers @Cleo, the pick is sent, and the
// server's comment holds the mention (Cleo's id 3 with her handle).
@RunWith(AndroidHostRunner::class)
class DetailMentionTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun pickedMentionIsSentWithTheComment() {
        val activity = AppHost.startHome()
        // the window is shown and has the input focus, as on a device (the host's launch leaves it hidden and without);
        // the input's autocomplete shows its list only then
        val window = activity.window.decorView.parent
        ReflectionHelpers.callInstanceMethod<Unit>(window, "dispatchAppVisibility", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        Shadow.extract<ShadowViewRootImpl>(window).callWindowFocusChanged(true)
        AppHost.openItemFromNewFeed(activity, 5)
        val first = AppHost.detailPage(activity)!!
        AppHost.pumpUntil(activity, "Cleo's comment") { cleo(first) != null }
        AppHost.showRow(activity, cleo(first)!!)
        AppHost.tap(DataBindingUtil.findBinding<CommentItemBinding>(cleo(first)!!)!!.followButton)
        AppHost.pumpUntil(activity, "the answer in the input") { input(first)?.text.toString() == "@Cleo " }
        AppHost.navController(activity)!!.popBackStack()

        for (card in 1..2) {
            val item = AppHost.openItemFromNewFeed(activity, card)
            val root = AppHost.detailPage(activity)!!
            AppHost.pumpUntil(activity, "the comment input") { input(root) != null }
            val input = input(root)!!
            input.requestFocus()
            input.setText("@Cl")
            // the input's autocomplete list offers Cleo's handle; a tap on it picks it
            AppHost.pumpUntil(activity, "the autocomplete list") { input.isPopupShowing }
            val list = AppHost.views(shadowOf(activity.application).latestPopupWindow.contentView).filterIsInstance<ListView>().first()
            assertEquals(listOf("@Cleo"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
            list.performItemClick(list.getChildAt(0), 0, list.adapter.getItemId(0))
            assertEquals("@Cleo", input.text.toString())
            val send = DataBindingUtil.findBinding<DetailInputBinding>(input)!!.button2
            AppHost.pumpUntil(activity, "the send button enabled") { send.isEnabled }
            AppHost.tap(send)
            AppHost.pumpUntil(activity, "item ${item.id}'s comment with its mention on the server") { mentions(item.id).isNotEmpty() }
            assertEquals(listOf("{\"3\":\"@Cleo\"}"), mentions(item.id))
            AppHost.navController(activity)!!.popBackStack()
        }
    }

    private fun cleo(root: View): View? = AppHost.views(root).firstOrNull { it is TextView && it.text.toString() == "The jump at the end!" }

    private fun input(root: View): ImageEditText? = AppHost.views(root).firstOrNull { it is ImageEditText } as ImageEditText?

    // the mentions of item [itemId]'s comments on the server that carry any
    private fun mentions(itemId: Int): List<String> = AppHost.serverJson("items/$itemId/comments").getAsJsonArray("comments")
        .map { it.asJsonObject.getAsJsonObject("mentions") }.filter { it != null && it.size() > 0 }.map { it.toString() }
}
