package com.ixrito.app.ui.feature.preferences

import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.databinding.SnackbarRatingBinding
import com.ixrito.app.ui.feature.home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.ratings

// Settings -> Feedback (A25): the toolbar's Feedback item shows the rating snackbar; four stars reach the stand-in
// server's ratings.
@RunWith(AndroidHostRunner::class)
class FeedbackRatingTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun fourStarFeedbackReachesTheServer() {
        val activity = AppHost.startHome()
        (AppHost.screen(activity) as HomeFragment).getViewModel().openSettings()
        fun settings() = AppHost.screen(activity) as? PreferenceFragment
        AppHost.pumpUntil(activity, "the settings") { settings()?.view != null }
        settings()!!.view!!.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
            .performIdentifierAction(R.id.action_feedback, 0)

        AppHost.pumpUntil(activity, "the rating snackbar") { AppHost.binding<SnackbarRatingBinding>(activity.window.decorView) != null }
        AppHost.binding<SnackbarRatingBinding>(activity.window.decorView)!!.ratingBar.rating = 4f

        AppHost.pumpUntil(activity, "the rating on the server") { AppHost.server.ratings().isNotEmpty() }
        assertEquals(4f, AppHost.server.ratings().single()["rating"].asFloat)
    }
}
