package com.ixrito.app.ui.feature.detail

import android.app.DownloadManager
import android.content.Context
import app.databinding.DetailInputBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

// Download (signed in, as Remote Config's default login.download asks): on the page a card tap opens, the download
// button hands the item's file to the system's DownloadManager. For the second and third card of the new feed.
@RunWith(AndroidHostRunner::class)
class DetailDownloadTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun downloadQueuesTheItemsFile() {
        val activity = AppHost.startHomeSignedIn(AppHost.SeedUser.CLEO)
        val manager = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        for (position in listOf(1, 2)) {
            AppHost.openItemFromNewFeed(activity, position)
            val bottom = { AppHost.detailPage(activity)?.let { AppHost.binding<DetailInputBinding>(it) } }
            AppHost.pumpUntil(activity, "the page's download button") { bottom()?.button3?.hasOnClickListeners() == true }
            AppHost.tap(bottom()!!.button3)
            AppHost.pumpUntil(activity, "download $position queued") { manager.requestCount == position }
            AppHost.navController(activity)!!.popBackStack()
        }
        val uris = (0L..19L).mapNotNull { manager.getRequest(it) }.map { shadowOf(it).uri.toString() }
        assertTrue(uris.toString(), uris.size == 2 && uris.distinct().size == 2 && uris.all { it.matches(Regex("http://.*\\.png")) })
    }
}
