package com.ixrito.app.ui.feature.rules

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.RulesFragmentBinding
import app.settings.RemoteConfigPrefs
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.ui.feature.upload.UploadFragment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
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
            (AppHost.screen(first.get()) as? RulesFragment)?.view?.let { AppHost.texts(it).containsAll(ruleTexts) } == true
        }
        // the header's texts and the rule's title, body and Ok lie apart, each with a size
        val rules = AppHost.views(AppHost.screen(first.get())!!.requireView())
        val shown = ruleTexts.map { text -> rules.first { (it as? TextView)?.text?.toString() == text } } +
            rules.first { (it as? TextView)?.text?.toString() == "Ok" }
        shown.forEach { a ->
            assertTrue("$a has no size", a.width > 0 && a.height > 0)
            shown.filter { it !== a }.forEach { b -> assertFalse("$a lies over $b", Rect.intersects(bounds(a), bounds(b))) }
        }
        // the terms are off: their row is hidden, and OK is touched where a finger lands
        AppHost.tap(DataBindingUtil.getBinding<RulesFragmentBinding>(AppHost.screen(first.get())!!.requireView())!!.applyButton)
        AppHost.pumpUntil(first.get(), "the upload screen after accepting") { AppHost.screen(first.get()) is UploadFragment }
        assertTrue("the acceptance is stored", RemoteConfigPrefs.acceptUploadRules.valueOrDefault)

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

    private val ruleTexts = listOf("Our rules", "Keep it friendly.", "No spam", "No ads or links.")

    private fun bounds(view: View) = IntArray(2).also { view.getLocationInWindow(it) }
        .let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    private fun sendIntent(picture: File) = Intent(Intent.ACTION_SEND).setType("image/png")
        .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture)).setPackage(RuntimeEnvironment.getApplication().packageName)
}
