package com.ixrito.app.ui.feature.detail

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import app.databinding.DetailInputBinding
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.common.widget.ImageEditText
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// GIF comment job: the page's GIF button opens the Giphy picker (stand-in: one placeholder GIF); the picked GIF alone
// is sent as the item's comment and the server holds it, on items 1 and 2 (new feed cards 5 and 4).
@RunWith(AndroidHostRunner::class)
class DetailGifCommentTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun pickedGifIsPostedAsComment() {
        val activity = AppHost.startHome()
        for ((card, itemId) in listOf(5 to 1, 4 to 2)) {
            assertTrue(pickGif(activity, card).performClick())
            AppHost.pumpUntil(activity, "item $itemId's gif comment on the server") { gifComments(itemId).isNotEmpty() }
            assertTrue(gifComments(itemId).single().endsWith("giphy-placeholder.gif"))
            AppHost.navController(activity)!!.popBackStack()
        }
    }
}

// Opens new feed card [card]'s page, taps its GIF button and picks the picker's GIF; returns the enabled send button.
internal fun pickGif(activity: HomeActivity, card: Int): View {
    AppHost.openItemFromNewFeed(activity, card)
    val root = AppHost.detailPage(activity)!!
    AppHost.pumpUntil(activity, "the comment input") { AppHost.views(root).any { it is ImageEditText } }
    val bottom = DataBindingUtil.findBinding<DetailInputBinding>(AppHost.views(root).first { it is ImageEditText })!!
    assertFalse("an empty comment can't be sent", bottom.button2.isEnabled)
    assertTrue(bottom.root.findViewById<View>(R.id.btn_gif).performClick())
    AppHost.pumpUntil(activity, "the Giphy picker") { picker(activity) != null }
    assertTrue(AppHost.views(picker(activity)!!).first { it is Button && it.text.toString() == "GIF" }.performClick())
    AppHost.pumpUntil(activity, "the send button enabled") { bottom.button2.isEnabled }
    return bottom.button2
}

private fun picker(activity: Activity): View? =
    ((activity as HomeActivity).supportFragmentManager.findFragmentByTag("gifs_dialog") as? GiphyDialogFragment)?.view

// the media urls of item [itemId]'s comments on the server that carry one
internal fun gifComments(itemId: Int): List<String> = AppHost.serverJson("items/$itemId/comments").getAsJsonArray("comments")
    .map { it.asJsonObject.get("mediaUrl") }.filter { it != null && !it.isJsonNull && it.asString.isNotEmpty() }.map { it.asString }
