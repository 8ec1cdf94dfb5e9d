package com.ixrito.app.ui.feature.upload

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentUploadBinding
import app.databinding.RulesFragmentBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.ui.feature.rules.RulesFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.Base64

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
        val png = File.createTempFile("shared", ".png").apply {
            deleteOnExit()
            writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="))
        }
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(png))
            .setClassName(RuntimeEnvironment.getApplication(), HomeActivity::class.java.name)
        val activity = AppHost.launch(share).get()
        AppHost.pumpUntil(activity, "the rules") { (AppHost.screen(activity) as? RulesFragment)?.view != null }
        AppHost.tap(DataBindingUtil.getBinding<RulesFragmentBinding>(AppHost.screen(activity)!!.requireView())!!.applyButton)
        AppHost.pumpUntil(activity, "the upload screen with the shared picture") {
            (AppHost.screen(activity) as? UploadFragment)
                ?.let { it.view != null && it.getViewModel().state.value == UploadViewModel.UploadState2.CONTENT_LOADED } == true
        }

        AppHost.tap(DataBindingUtil.getBinding<FragmentUploadBinding>(AppHost.screen(activity)!!.requireView())!!.fab)
        val refusal = activity.getString(R.string.upload_failed_not_logged_in)
        AppHost.pumpUntil(activity, "the refusal") { refusal in AppHost.texts(activity.window.decorView) }
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertTrue(AppHost.screen(activity).toString(), AppHost.screen(activity) is UploadFragment)
    }
}
