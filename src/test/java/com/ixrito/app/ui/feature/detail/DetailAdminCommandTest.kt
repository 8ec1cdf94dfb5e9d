package com.ixrito.app.ui.feature.detail

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.BaseDetailCardBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.util.UserUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

// Admin item command (A31): signed in as seed admin Ada (1), the detail page's menu offers "Remove content"; the rule
// picked in the admin's picker sends PATCH admin/1/items/1 and the server's item 1 is then rejected (status 3).
@RunWith(AndroidHostRunner::class)
class DetailAdminCommandTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer(AppHost.spamRule)
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun adminRemovesTheItemFromTheMenu() {
        val activity = AppHost.startHomeSignedIn(AppHost.SeedUser.ADA)
        AppHost.pumpUntil(activity, "Ada's admin level") { UserUtil.isAdmin() }

        AppHost.openItemFromNewFeed(activity, 5) // item 1, the seed's oldest: the new feed's 6th card
        val page = AppHost.detailPage(activity)!!
        AppHost.pumpUntil(activity, "item 1's page") { page.findViewById<TextView>(R.id.btn_upvotes)?.text?.endsWith(" upvotes") == true }
        val card = DataBindingUtil.findBinding<BaseDetailCardBinding>(page.findViewById(R.id.btn_upvotes))!!
        // binding_16, the page's menu button
        assertTrue(card.shareButton.performClick())
        AppHost.pumpUntil(activity, "the menu's Remove content") { menuEntry("Remove content") != null }
        val (list, position) = menuEntry("Remove content")!!
        assertTrue(list.performItemClick(null, position, list.adapter.getItemId(position)))

        AppHost.pumpUntil(activity, "the admin's rule picker") { rule()?.let { it.isLaidOut && !it.isLayoutRequested } == true }
        AppHost.tap(rule()!!)
        AppHost.pumpUntil(activity, "item 1 rejected on the server") { serverStatus() == 3 }
        assertEquals(3, serverStatus())
    }

    private fun serverStatus(): Int = AppHost.serverJson("items/1").getAsJsonArray("items")[0].asJsonObject.get("status").asInt

    // the shown popup menu's list (a window of its own) and the position of the entry titled [title]
    @Suppress("UNCHECKED_CAST")
    private fun menuEntry(title: String): Pair<ListView, Int>? {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return roots.flatMap { AppHost.views(it) }.filterIsInstance<ListView>().firstNotNullOfOrNull { list ->
            (0 until (list.adapter?.count ?: 0)).firstOrNull { list.adapter.getItem(it).toString() == title }?.let { list to it }
        }
    }

    // the "Spam" rule's row in the shown picker
    private fun rule(): TextView? = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { AppHost.views(it.window!!.decorView) }
        .firstOrNull { it is TextView && it.text.toString() == "Spam" } as? TextView
}
