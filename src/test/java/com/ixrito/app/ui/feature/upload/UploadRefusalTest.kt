/*
 * With upload_logged_in set to "true", a guest shares a picture through
 * AppHost.shareAPictureAndAcceptTheRules. The test waits for CONTENT_LOADED, taps the fab, waits
 * for the refusal string anywhere in the window, and then checks that UploadFragment is still the
 * screen.
 */
package com.ixrito.app.ui.feature.upload

import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentUploadBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The upload screen's messages: where Remote Config asks uploads for a login (upload_logged_in), a guest who taps
// upload on a shared picture sees the refusal on the upload screen, which stays open.
@RunWith(AndroidHostRunner::class)
class UploadRefusalTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer(mapOf("upload_logged_in" to "true"))
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun aGuestSeesTheRefusalOnTheUploadScreen() {
        val activity = AppHost.shareAPictureAndAcceptTheRules()
        // The fab is tapped only once the picture is loaded, so the refusal comes from the login
        // rule and not from a load still in progress.
        AppHost.pumpUntil(activity, "the upload screen with the shared picture") {
            (AppHost.screen(activity) as? UploadFragment)
                ?.let { it.view != null && it.getViewModel().state.value == UploadViewModel.UploadState2.CONTENT_LOADED } == true
        }

        AppHost.tap(DataBindingUtil.getBinding<FragmentUploadBinding>(AppHost.screen(activity)!!.requireView())!!.fab)
        val refusal = activity.getString(R.string.upload_failed_not_logged_in)
        AppHost.pumpUntil(activity, "the refusal") { refusal in AppHost.texts(activity.window.decorView) }
        // Twenty rounds of 50 ms give 1 s of main-looper time, so a delayed close or navigation
        // would happen before the check.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertTrue(AppHost.screen(activity).toString(), AppHost.screen(activity) is UploadFragment)
    }
}
