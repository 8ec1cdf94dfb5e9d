package com.ixrito.app.ui.feature.detail

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CommentItemBinding
import app.databinding.DetailInputBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.google.android.material.button.MaterialButton
import com.ixrito.common.widget.ImageEditText
import com.ixrito.core.data.db.LocalDatabase
import com.ixrito.core.data.db.user.model.IgnoreUser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The detail job's comments: the app starts against the stand-in server (as AppStartTest), a tap on an item's card of
// the home feed opens its detail screen, and the page's comment list shows the comments the server holds for it.
@RunWith(AndroidHostRunner::class)
class DetailCommentsTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()

        // item 1, the seed's oldest, is the new feed's last (6th) card
        const val ITEM_1_CARD = 5

        // item 1's seed comments: Ada's and Cleo's
        const val ADA = "Classic."
        const val CLEO = "The jump at the end!"
    }

    @Test
    fun detailScreenShowsTheItemsComments() {
        val activity = AppHost.startHome()
        // a tap on item 1's card (the stand-in's seed gives it comments) opens its page
        AppHost.openItemFromNewFeed(activity, ITEM_1_CARD)
        val root = AppHost.detailPage(activity)!!
        val expected = serverComments()
        assertTrue(expected.isNotEmpty())
        // the texts of each row of the list, by its position; a finger scrolls the list on to its end
        val rows = mutableMapOf<Int, List<String>>()
        AppHost.pumpUntil(activity, "the server's comments $expected") {
            AppHost.views(root).filter { it.id == R.id.comments_list && it is RecyclerView }.map { it as RecyclerView }.forEach { list ->
                (0 until list.childCount).map { list.getChildAt(it) }.forEach { rows[list.getChildAdapterPosition(it)] = AppHost.texts(it) }
                list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1) }
            }
            rows.values.flatten().containsAll(expected)
        }

        assertEquals(R.id.nav_detail_fragment, AppHost.navController(activity)?.currentDestination?.id)
        // each of the server's comments shows once
        val shown = rows.values.flatten()
        assertTrue("comments shown: $shown, server: $expected", expected.all { text -> shown.count { it == text } == 1 })
    }

    // comment job: a comment typed into the page's input and sent is stored by the server, and the page's list
    // shows it (the item reloads with its comments once the post succeeds); an empty input can't be sent
    @Test
    fun sentCommentReachesTheServerAndShowsInTheList() {
        val activity = AppHost.startHome()
        AppHost.openItemFromNewFeed(activity, ITEM_1_CARD)
        val root = AppHost.detailPage(activity)!!
        AppHost.pumpUntil(activity, "the comments and the comment input") {
            commentTexts(root).isNotEmpty() && AppHost.views(root).any { it is ImageEditText }
        }

        val input = AppHost.views(root).first { it is ImageEditText } as ImageEditText
        val bottom = DataBindingUtil.findBinding<DetailInputBinding>(input)!!
        assertFalse("an empty comment can't be sent", bottom.button2.isEnabled)
        val text = "Sent from the detail page ${System.nanoTime()}"
        input.setText(text)
        AppHost.pumpUntil(activity, "the send button enabled") { bottom.button2.isEnabled }
        AppHost.tap(bottom.button2)
        AppHost.pumpUntil(activity, "the sent comment in the list") { text in commentTexts(root) }

        val onServer = serverComments()
        assertTrue("server: $onServer", text in onServer)
        assertTrue("shown: ${commentTexts(root)}", text in commentTexts(root))
    }

    // comment vote job: a comment's up-vote button counts the vote in the list; leaving the page sends the batched
    // activity log (commentActions), and the server's upvotes of the comment rise by one
    @Test
    fun commentUpVoteReachesTheServer() {
        val activity = AppHost.startHome()
        AppHost.openItemFromNewFeed(activity, ITEM_1_CARD)
        val root = AppHost.detailPage(activity)!!
        val text = serverComments().first()
        val before = serverUpvotes(text)
        AppHost.pumpUntil(activity, "the comment's $before upvotes") { upVoteButton(root, text)?.text?.toString() == "$before" }
        val button = upVoteButton(root, text)!!
        AppHost.showRow(activity, button)
        // a finger on the row's vote pill
        AppHost.tap((button.parent as View).findViewById(R.id.btn_votes_up))
        AppHost.pumpUntil(activity, "the counted comment vote") { button.isChecked && button.text.toString() == "${before + 1}" }

        AppHost.navController(activity)!!.popBackStack()
        AppHost.pumpUntil(activity, "the comment's vote on the server") { serverUpvotes(text) == before + 1 }
        assertEquals(before + 1, serverUpvotes(text))
    }

    // the app's database outlives a test in this process: the other tests start with Ada and Cleo not blocked
    @After fun unblock() {
        val dao = LocalDatabase.getInstance(RuntimeEnvironment.getApplication()).ignoreUserDao()
        runBlocking { dao.delete(IgnoreUser(1, "Ada")); dao.delete(IgnoreUser(3, "Cleo")) }
    }

    // block job (A11): "Block user" in a comment's menu and the confirmation take the author's comments off the page; a
    // confirmation cancelled before, on another author's comment, blocks no one. Item 1 has a comment of Ada (user 1)
    // and one of Cleo (user 3).
    @Test
    fun blockedAuthorsCommentLeavesThePage() {
        val activity = AppHost.startHome()
        AppHost.openItemFromNewFeed(activity, ITEM_1_CARD)
        val root = AppHost.detailPage(activity)!!
        AppHost.pumpUntil(activity, "Ada's and Cleo's comments") { commentTexts(root).containsAll(listOf(ADA, CLEO)) }

        // Cleo's comment's menu, its "Block user" row and the confirmation's Cancel; then Ada's, with OK
        val title = activity.getString(R.string.detail_dialog_ignore_user_title)
        for (text in listOf(CLEO, ADA)) {
            val row = AppHost.views(root).first { it is TextView && it.text.toString() == text }
            AppHost.showRow(activity, row)
            AppHost.tap(DataBindingUtil.findBinding<CommentItemBinding>(row)!!.messageButton)
            AppHost.pickPopupMenuItem(activity, "Block user")
            if (text == ADA) AppHost.pressOk(activity, title) else AppHost.pressCancel(activity, title)
        }

        // The page re-reads its comments 250 ms (host clock) after the block is stored, against the block list the app
        // keeps from the database; the clock stands still until that list holds Ada, however slow the machine.
        val blocked = (AppHost.screen(activity) as DetailFragment).getViewModel().asyncInitializer.ignoredUserIds
        val deadline = System.currentTimeMillis() + 60_000
        while (1 !in blocked) {
            check(System.currentTimeMillis() < deadline) { "Ada not in the app's block list after 60 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        AppHost.pumpUntil(activity, "the page without Ada's comment") { commentTexts(root).let { CLEO in it && ADA !in it } }
        assertTrue(commentTexts(root).toString(), ADA !in commentTexts(root))
        assertFalse("Cleo (cancelled) blocked", 3 in blocked)
    }

    private fun serverUpvotes(text: String): Int = AppHost.serverJson("items/1/comments").getAsJsonArray("comments")
        .map { it.asJsonObject }.first { it.get("text").asString == text }.get("upvotes").asInt

    // the up-vote button of the listed comment that shows [text]
    private fun upVoteButton(root: View, text: String): MaterialButton? = AppHost.views(root).filter { it.id == R.id.comments_list }
        .flatMap { AppHost.views(it) }.firstOrNull { it is TextView && it.text.toString() == text }
        ?.let { DataBindingUtil.findBinding<ViewDataBinding>(it)?.root?.findViewById(R.id.votes_up) }

    private fun serverComments(): List<String> =
        AppHost.serverJson("items/1/comments").getAsJsonArray("comments").map { it.asJsonObject.get("text").asString }

    // texts shown in the detail page's comment list
    private fun commentTexts(root: View): List<String> = AppHost.views(root)
        .filter { it.id == R.id.comments_list && it is RecyclerView }.flatMap { list -> AppHost.views(list).mapNotNull { (it as? TextView)?.text?.toString() } }
}
