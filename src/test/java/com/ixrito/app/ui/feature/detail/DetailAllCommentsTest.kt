package com.ixrito.app.ui.feature.detail

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailFragmentBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// All of an item's comments: an item carries a preview of 3 of its comments; the comment sheet, opened from the page,
// pages through all of them on the server. For the second and third card of the new feed (items 5 and 4), 5 comments each.
@RunWith(AndroidHostRunner::class)
class DetailAllCommentsTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun theCommentSheetShowsAllFiveComments() {
        val items = mapOf(1 to 5, 2 to 4)
        val texts = items.values.associateWith { id -> (1..5).map { "Comment $it on item $id" } }
        texts.forEach { (id, list) -> list.forEach { post(id, it) } }

        val activity = AppHost.startHome()
        for ((position, id) in items) {
            assertEquals(id, AppHost.openItemFromNewFeed(activity, position).id)
            val page = AppHost.detailPage(activity)!!
            AppHost.pumpUntil(activity, "the item's comment preview") { AppHost.texts(page).any { it in texts.getValue(id) } }
            AppHost.tap(DataBindingUtil.findBinding<DetailFragmentBinding>(page.findViewById(R.id.scroll_view))!!.spacer)
            val seen = mutableSetOf<String>()
            AppHost.pumpUntil(activity, "all 5 comments ${texts.getValue(id)}") {
                seen += AppHost.texts(page)
                // a finger scrolls the sheet's list on
                AppHost.views(page.findViewById(R.id.bs_coordinator)).filterIsInstance<RecyclerView>()
                    .forEach { list -> list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1) } }
                seen.containsAll(texts.getValue(id))
            }

            AppHost.navController(activity)!!.popBackStack(R.id.nav_home_fragment, false)
            AppHost.pumpUntil(activity, "home again") { AppHost.screen(activity) is HomeFragment }
        }
    }

    private fun post(itemId: Int, text: String) {
        val user = AppHost.SeedUser.CLEO
        AppHost.serverSend("POST", "items/$itemId/comments", """{"userId":${user.serverId},"text":"$text"}""", user)
    }
}
