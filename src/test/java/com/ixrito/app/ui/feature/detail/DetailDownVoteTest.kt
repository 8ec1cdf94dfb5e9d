package com.ixrito.app.ui.feature.detail

import android.widget.TextView
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// Down-vote: on the page a card tap opens, the down-vote view counts the vote; leaving the page sends the batched
// activity log, and the server's downvotes of the item rise by one. For the second and third card of the new feed.
@RunWith(AndroidHostRunner::class)
class DetailDownVoteTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun downVoteReachesTheServer() {
        val activity = AppHost.startHome()
        for (position in listOf(1, 2)) {
            val item = AppHost.openItemFromNewFeed(activity, position)
            val before = serverDownVotes(item.id)
            val button = AppHost.detailPage(activity)!!.findViewById<TextView>(R.id.btn_downvotes)
            AppHost.pumpUntil(activity, "item ${item.id}'s $before down votes") { button.text.toString() == "$before" }
            assertTrue(button.performClick())
            AppHost.pumpUntil(activity, "the counted down vote") { button.text.toString() == "${before + 1}" }

            AppHost.navController(activity)!!.popBackStack()
            AppHost.pumpUntil(activity, "the down vote on the server") { AppHost.screen(activity) is HomeFragment && serverDownVotes(item.id) == before + 1 }
            assertEquals(before + 1, serverDownVotes(item.id))
        }
    }

    private fun serverDownVotes(id: Int): Int = AppHost.serverJson("items/$id").getAsJsonArray("items")[0].asJsonObject.get("downvotes").asInt
}
