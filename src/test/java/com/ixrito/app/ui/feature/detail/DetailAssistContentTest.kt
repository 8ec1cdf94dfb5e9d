/*
 * Checks that an item's page gives the assistant the item's own web link. Once per class the stub
 * server starts; the test opens home, navigates straight to item 3's page, and waits for the
 * page's text. It then polls onProvideAssistContent until the web URI starts with the item's link.
 * Finally it reads the URI once more and requires a query after it.
 */
package com.ixrito.app.ui.feature.detail

import android.app.assist.AssistContent
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragmentDirections
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// Assist content (what the assistant reads from the screen, HomeActivity.onProvideAssistContent): on an item's page
// its web URI is the item's link, not the app's default one.
@RunWith(AndroidHostRunner::class)
class DetailAssistContentTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun assistContentOnAnItemsPageNamesTheItem() {
        val activity = AppHost.startHome()
        AppHost.navController(activity)!!.navigate(HomeFragmentDirections.toNavDetailFragment("3", null))
        AppHost.pumpUntil(activity, "item 3's page") { "Monday, again" in AppHost.texts(activity.window.decorView) }

        val itemLink = "https://" + activity.getString(R.string.deep_link_item).replace("{itemId}", "3")
        AppHost.pumpUntil(activity, "assist content naming item 3") {
            AssistContent().also { activity.onProvideAssistContent(it) }.webUri?.toString()?.startsWith(itemLink) == true
        }
        val uri = AssistContent().also { activity.onProvideAssistContent(it) }.webUri.toString()
        // The "?" after the link rejects a longer id with the same start: for item 3, ".../3?x"
        // passes but ".../34" fails.
        assertTrue(uri, uri.startsWith("$itemLink?"))
    }
}
