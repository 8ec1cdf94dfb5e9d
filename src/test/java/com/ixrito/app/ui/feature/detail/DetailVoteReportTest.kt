package com.ixrito.app.ui.feature.detail

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.BaseDetailCardBinding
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

// The detail page's vote and report jobs against the stand-in server: the app starts (as AppStartTest), a tap on item
// 1's card of the home feed opens its detail screen, and the user votes it up or reports it with a rule from the picker.
@RunWith(AndroidHostRunner::class)
class DetailVoteReportTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer(AppHost.spamRule)
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    // vote job: the up-vote view counts the vote on the page; leaving the page sends the batched activity log, and the
    // server's upvotes of the item rise by one
    @Test
    fun upVoteReachesTheServer() {
        val before = serverItem("upvotes")
        val (activity, root) = openItemOne()
        val button = root.findViewById<TextView>(R.id.btn_upvotes)
        AppHost.pumpUntil(activity, "item 1's $before upvotes") { button.text.startsWith("$before ") }
        assertTrue(button.performClick())
        AppHost.pumpUntil(activity, "the counted up vote") { button.text.startsWith("${before + 1} ") }
        assertEquals("${before + 1} upvotes", button.text.toString())

        AppHost.navController(activity)!!.popBackStack()
        AppHost.pumpUntil(activity, "the up vote on the server") { serverItem("upvotes") == before + 1 }
        assertEquals(before + 1, serverItem("upvotes"))
    }

    // report job: the page's report button opens the rule picker; its Close button cancels it and sends nothing, the
    // picked rule reports the item to the server
    @Test
    fun reportedItemReachesTheServer() {
        val before = serverItem("reports")
        val (activity, root) = openItemOne()
        val card = DataBindingUtil.findBinding<BaseDetailCardBinding>(root.findViewById(R.id.btn_upvotes))!!
        AppHost.pumpUntil(activity, "the report button") { card.reportButton.isEnabled && card.reportButton.visibility == View.VISIBLE }

        AppHost.tap(card.reportButton)
        AppHost.pumpUntil(activity, "the rule picker") { picker()?.let { rule(it) }?.let { it.isLaidOut && !it.isLayoutRequested } == true }
        AppHost.tap(AppHost.views(picker()!!).first { it is Button && it.isShown && it.text.toString() == "Close" })
        AppHost.pumpUntil(activity, "the picker closed") { picker() == null }
        assertEquals(before, serverItem("reports"))

        AppHost.tap(card.reportButton)
        AppHost.pumpUntil(activity, "the rule picker") { picker()?.let { rule(it) }?.let { it.isLaidOut && !it.isLayoutRequested } == true }
        AppHost.tap(rule(picker()!!)!!)
        AppHost.pumpUntil(activity, "the report on the server") { serverItem("reports") == before + 1 }
        assertEquals(before + 1, serverItem("reports"))
    }

    private fun serverItem(field: String): Int = AppHost.serverJson("items/1").getAsJsonArray("items")[0].asJsonObject.get(field).asInt

    // starts the app and taps item 1's card (the seed's oldest, the new feed's 6th) until its page shows the vote-up view
    private fun openItemOne(): Pair<Activity, View> {
        val activity = AppHost.startHome()
        AppHost.openItemFromNewFeed(activity, 5)
        val page = AppHost.detailPage(activity)!!
        AppHost.pumpUntil(activity, "item 1's vote-up view") { page.findViewById<TextView>(R.id.btn_upvotes)?.text?.endsWith(" upvotes") == true }
        return activity to page
    }

    // the shown picker's window
    private fun picker(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    // the picker's row of the "Spam" rule
    private fun rule(dialog: View): TextView? = AppHost.views(dialog).firstOrNull { it is TextView && it.text.toString() == "Spam" } as? TextView
}
