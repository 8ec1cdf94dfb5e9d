package com.ixrito.app.ui.feature.tag

import android.widget.Button
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// A list's error state (fragment_card_error): the tag screen opened while the stand-in server is down shows its error
// with "Try again"; once the server is back, a touch on "Try again" loads the tag's items (seed: tag 2 = items 1 and 5).
@RunWith(AndroidHostRunner::class)
class TagListErrorRetryTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun tryAgainLoadsTheListThatFailed() {
        val activity = AppHost.startHome()
        AppHost.server.stop()
        (AppHost.screen(activity) as HomeFragment).provideViewModel().openTag(2, "Discover")
        AppHost.pumpUntil(activity, "the list's Try again") { tryAgain(activity)?.isShown == true }

        AppHost.startServer()
        AppHost.tap(tryAgain(activity)!!)
        AppHost.pumpUntil(activity, "the tag's items after Try again") { tagItemIds(activity).isNotEmpty() }
        assertEquals(setOf(1, 5), tagItemIds(activity))
    }

    // the error state's button in the tag screen's list
    private fun tryAgain(activity: HomeActivity): Button? = activity.findViewById<android.view.View>(R.id.placeholder_content_tag)
        ?.let { AppHost.views(it) }?.filterIsInstance<Button>()?.firstOrNull { it.text.toString() == "Try again" && it.isShown }

    private fun tagItemIds(activity: HomeActivity) = AppHost.pagedItemIds(activity.findViewById(R.id.placeholder_content_tag))
}
