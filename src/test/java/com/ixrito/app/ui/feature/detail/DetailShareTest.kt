package com.ixrito.app.ui.feature.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.databinding.DetailInputBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File

// Share (Remote Config's default type, file): on the page a card tap opens, the share button hands the item's file,
// fetched into the app's cache, to the chooser through the app's FileProvider. For the second and third card of the new feed.
@RunWith(AndroidHostRunner::class)
class DetailShareTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()

        /** Taps card [position] of the new feed, then the page's share button; the intent inside the chooser it starts. */
        fun shareFromCard(activity: Activity, position: Int): Intent {
            AppHost.openItemFromNewFeed(activity, position)
            val bottom = { AppHost.detailPage(activity)?.let { AppHost.binding<DetailInputBinding>(it) } }
            AppHost.pumpUntil(activity, "the page's share button") { bottom()?.button5?.hasOnClickListeners() == true }
            AppHost.tap(bottom()!!.button5)
            var started: Intent? = null
            AppHost.pumpUntil(activity, "the share chooser") { started = started ?: shadowOf(activity).nextStartedActivity; started != null }
            assertEquals(Intent.ACTION_CHOOSER, started!!.action)
            return started!!.getParcelableExtra(Intent.EXTRA_INTENT)!!
        }
    }

    @Test
    fun shareSendsTheItemsFile() {
        val activity = AppHost.startHome()
        val shared = listOf(1, 2).map { position ->
            val stream = shareFromCard(activity, position).getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            assertEquals("com.ixrito.app.fileprovider", stream.authority)
            assertTrue(File(activity.cacheDir, "share/" + stream.lastPathSegment).length() > 0)
            AppHost.navController(activity)!!.popBackStack()
            stream
        }
        assertNotEquals(shared[0], shared[1])
    }
}
