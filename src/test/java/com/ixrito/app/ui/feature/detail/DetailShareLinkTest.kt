package com.ixrito.app.ui.feature.detail

import android.content.Intent
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import org.junit.AfterClass
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// Share as link (Remote Config's share type "link"): the share button hands the chooser the item's link as text.
// For the second and third card of the new feed.
@RunWith(AndroidHostRunner::class)
class DetailShareLinkTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer(mapOf("share_config" to """{"shareType":"link"}"""))
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun shareAsLinkSendsTheItemsLink() {
        val activity = AppHost.startHome()
        val links = listOf(1, 2).map { position ->
            val text = DetailShareTest.shareFromCard(activity, position).getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(text, text.startsWith("https://") && "userId=" in text)
            AppHost.navController(activity)!!.popBackStack()
            text
        }
        assertNotEquals(links[0], links[1])
    }
}
