package com.ixrito.app.ui.feature.rules

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.RulesFragmentBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.ui.feature.upload.UploadFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.Base64

// Upload rules (S14/S15), from the app's start through its share target: the upload screen first shows the rules
// from Remote Config; once they are accepted, the upload screen opens without them.
@RunWith(AndroidHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UploadRulesJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer(mapOf("rules_content" to
            """{"terms":{"enabled":false,"checkbox":""},"headers":[{"title":"Our rules","body":"Keep it friendly."}],""" +
            """"content":[{"ruleId":1,"reason":"spam","title":"No spam","body":"No ads or links."}]}"""))
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun aSharedPictureOpensTheUploadWithTheRulesUntilTheyAreAccepted() {
        val picture = File.createTempFile("shared", ".png").apply {
            deleteOnExit()
            writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="))
        }
        // Android hands a picture shared from another app to the activity whose manifest entry takes it.
        val first = AppHost.launch(sendIntent(picture))
        AppHost.pumpUntil(first.get(), "the rules from Remote Config") {
            (AppHost.screen(first.get()) as? RulesFragment)?.view?.let { AppHost.texts(it).contains("No spam") } == true
        }
        DataBindingUtil.getBinding<RulesFragmentBinding>(AppHost.screen(first.get())!!.requireView())!!.applyButton.performClick()
        AppHost.pumpUntil(first.get(), "the upload screen after accepting") { AppHost.screen(first.get()) is UploadFragment }

        // up to home, and the next shared picture goes straight to the upload screen
        NavHostFragment.findNavController(AppHost.screen(first.get())!!).navigateUp()
        AppHost.pumpUntil(first.get(), "home") { AppHost.screen(first.get()) !is UploadFragment }
        val activity = first.newIntent(sendIntent(picture)).get()
        AppHost.pumpUntil(activity, "the upload screen") { AppHost.screen(activity) is UploadFragment && AppHost.screen(activity)?.view != null }
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
        }
        assertTrue(AppHost.screen(activity).toString(), AppHost.screen(activity) is UploadFragment)
    }

    private fun sendIntent(picture: File) = Intent(Intent.ACTION_SEND).setType("image/png")
        .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture)).setPackage(RuntimeEnvironment.getApplication().packageName)
}
