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
// button hands the item's file to the system's DownloadManager.
@RunWith(AndroidHostRunner::class)
class DetailDownloadTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun downloadQueuesTheItemsFile() {
        val activity = AppHost.startHomeSignedIn(AppHost.SeedUser.CLEO)
        AppHost.openItemFromNewFeed(activity, 1)
        val bottom = { AppHost.detailPage(activity)?.let { AppHost.binding<DetailInputBinding>(it) } }
        AppHost.pumpUntil(activity, "the page's download button") { bottom()?.button3?.hasOnClickListeners() == true }
        val manager = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertTrue(bottom()!!.button3.performClick())
        AppHost.pumpUntil(activity, "a queued download") { manager.requestCount > 0 }
        assertTrue(shadowOf((0L..9L).firstNotNullOf { manager.getRequest(it) }).uri.toString().matches(Regex("http://.*\\.png")))
    }
}
