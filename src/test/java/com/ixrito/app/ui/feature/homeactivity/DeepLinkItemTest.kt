package com.ixrito.app.ui.feature.homeactivity

import android.content.Intent
import android.net.Uri
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

// P2: an ACTION_VIEW intent with the app's item link starts HomeActivity on the item's detail screen, which shows
// the stand-in server's item (its title), and stays there once HomeActivity.handleIntent has taken the link.
@RunWith(AndroidHostRunner::class)
class DeepLinkItemTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun itemLinkOpensTheDetailScreenWithTheServersItem() {
        val app = RuntimeEnvironment.getApplication()
        val title = AppHost.serverJson("items/1").getAsJsonArray("items")[0].asJsonObject.get("title").asString
        val link = Uri.parse("https://" + app.getString(R.string.deep_link_item).replace("{itemId}", "1"))
        val activity = AppHost.launch(Intent(Intent.ACTION_VIEW, link).setClassName(app, HomeActivity::class.java.name)).get()
        val root = activity.window.decorView
        // the activity's own handleIntent has taken the link once the launch is done
        AppHost.pumpUntil(activity, "the linked item's detail screen") { HomeActivity.handledIntent?.data == link && title in AppHost.texts(root) }

        assertEquals(R.id.nav_detail_fragment, AppHost.navController(activity)?.currentDestination?.id)
        assertTrue("shown: ${AppHost.texts(root)}", title in AppHost.texts(root))
    }
}
