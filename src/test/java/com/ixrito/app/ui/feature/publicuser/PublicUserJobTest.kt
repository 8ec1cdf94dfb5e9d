package com.ixrito.app.ui.feature.publicuser

import android.os.Looper
import android.view.View
import app.databinding.PublicUserBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Public user profile (S13), from the app's start: opening a user from home shows the stand-in server's profile
// of that user (name, status) and that user's uploads only; touched, the uploads and the comments counts each tell
// what they count.
@RunWith(AndroidHostRunner::class)
class PublicUserJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun aUsersProfileShowsTheirDataAndOnlyTheirUploads() {
        val activity = AppHost.startHome()
        // user 2 (Ben) uploaded "Cat meets cucumber" and "Sunset over the lake"
        (AppHost.screen(activity) as HomeFragment).getViewModel().openPublicProfile(2, null)
        AppHost.pumpUntil(activity, "Ben's profile with his uploads") {
            val profile = AppHost.screen(activity) as? PublicUserFragment
            profile?.view != null && AppHost.texts(profile.requireView()).let {
                it.contains("Ben") && it.contains("Cats and clouds") && it.contains("Cat meets cucumber") && it.contains("Sunset over the lake")
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val shown = AppHost.texts(AppHost.screen(activity)!!.requireView())
        assertTrue(shown.toString(), shown.contains("Ben"))
        assertFalse(shown.toString(), shown.contains("Keep going") || shown.contains("Monday, again") || shown.contains("Foggy forest"))

        // the header (avatar, name, bell) stands above the list of uploads, not under it
        val header = AppHost.binding<PublicUserBinding>(activity.window.decorView)!!
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        val list = activity.findViewById<View>(R.id.placeholder_content_public)
        assertTrue("avatar ${header.circularImageView.height}px high", header.circularImageView.height > 1)
        assertTrue("list at ${top(list)}, header ends at ${top(header.root) + header.root.height}", top(list) >= top(header.root) + header.root.height)

        // each count, touched, tells what it counts
        for ((count, hint) in listOf(header.toggleButton to R.string.public_profile_uploads, header.cancelButton to R.string.public_profile_comments)) {
            AppHost.tap(count)
            AppHost.pumpUntil(activity, "the hint ${activity.getString(hint)}") { activity.getString(hint) in AppHost.texts(activity.window.decorView) }
        }
    }
}
