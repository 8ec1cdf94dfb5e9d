package com.ixrito.app.ui.feature.detail

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.BaseDetailCardBinding
import app.databinding.DetailInputBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.ui.feature.home.HomeFragmentDirections
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

// The detail page's share, download and hide-content jobs against the stand-in server.
@RunWith(AndroidHostRunner::class)
class DetailShareDownloadTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    // share (Remote Config's default type FILE): the item's file, fetched into the app's cache, goes to the chooser
    // through the app's FileProvider
    @Test
    fun shareSendsTheItemsFile() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val activity = openItem(1)
        assertTrue(bottom(activity)!!.button5.performClick())
        val shared = sharedIntent(activity)
        val stream = shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.ixrito.app.fileprovider", stream.authority)
        assertTrue(activity.contentResolver.openInputStream(stream)!!.use { it.readBytes().isNotEmpty() })
    }

    // share as link (Remote Config's share type LINK): the chooser gets the item's deep link as text
    @Test
    fun shareAsLinkSendsTheItemsLink() {
        AppHost.stopServer()
        AppHost.startServer(mapOf("share_config" to """{"shareType":"link"}"""))
        org.robolectric.shadows.ShadowLog.stream = System.out
        val activity = openItem(2)
        assertTrue(bottom(activity)!!.button5.performClick())
        val text = sharedIntent(activity).getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, "2" in text && text.contains("http"))
    }

    // download: the item's file is handed to the system's DownloadManager
    @Test
    fun downloadQueuesTheItemsFile() {
        val activity = openItem(1, AppHost.SeedUser.CLEO)
        val manager = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertTrue(bottom(activity)!!.button3.performClick())
        AppHost.pumpUntil(activity, "a queued download") { manager.requestCount > 0 }
        assertTrue(shadowOf(manager.getRequest(1)).uri.toString().endsWith(".png"))
    }

    // hide content (item menu): the page closes and the home feed reloads without the item
    @Test
    fun hideContentTakesTheItemOffTheFeed() {
        val activity = openItem(1)
        val card = DataBindingUtil.findBinding<BaseDetailCardBinding>(activity.findViewById(R.id.btn_upvotes))!!
        assertTrue(card.shareButton.performClick())
        AppHost.pumpUntil(activity, "the item menu") { shadowOf(activity.application).latestPopupWindow?.isShowing == true }
        AppHost.pickPopupMenuItem(activity, "Hide content")
        AppHost.pumpUntil(activity, "the home feed without item 1") {
            AppHost.screen(activity) is HomeFragment && AppHost.pagedItemIds(activity.window.decorView).let { 2 in it && 1 !in it }
        }
        assertFalse(1 in AppHost.pagedItemIds(activity.window.decorView))
    }

    private fun openItem(id: Int, user: AppHost.SeedUser? = null): Activity {
        val activity = user?.let { AppHost.startHomeSignedIn(it) } ?: AppHost.startHome()
        AppHost.navController(activity)!!.navigate(HomeFragmentDirections.toNavDetailFragment("$id", null))
        AppHost.pumpUntil(activity, "item $id's page with its buttons") {
            activity.findViewById<TextView>(R.id.btn_upvotes)?.text?.endsWith(" upvotes") == true &&
                bottom(activity)?.button5?.hasOnClickListeners() == true
        }
        return activity
    }

    private fun bottom(activity: Activity): DetailInputBinding? = AppHost.binding<DetailInputBinding>(activity.window.decorView)

    // the intent inside the chooser the share started
    private fun sharedIntent(activity: Activity): Intent {
        var started: Intent? = null
        AppHost.pumpUntil(activity, "the share chooser") { started = started ?: shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        return started!!.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }
}
