package com.ixrito.app.ui.feature.rules

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.databinding.RulesFragmentBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.R
import com.ixrito.app.ui.feature.upload.UploadFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.time.Duration
import java.util.Base64

// Upload rules (S14/S15), from the app's start through its share target: the upload screen first shows the rules
// from Remote Config; once they are accepted, the upload screen opens without them.
@RunWith(AndroidHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UploadRulesJobTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(8080)
            val rules = """{"terms":{"enabled":false,"checkbox":""},"headers":[{"title":"Our rules","body":"Keep it friendly."}],""" +
                """"content":[{"ruleId":1,"reason":"spam","title":"No spam","body":"No ads or links."}]}"""
            val source = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
            source.writeText("""{"entries":{"app_config_host":"${server.baseUrl()}","app_config_status":"${server.baseUrl()}config",""" +
                """"rules_content":${com.google.gson.Gson().toJson(rules)}}}""")
            System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, source.path)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
            server.stop()
        }
    }

    @Test
    fun aSharedPictureOpensTheUploadWithTheRulesUntilTheyAreAccepted() {
        val picture = File.createTempFile("shared", ".png").apply {
            deleteOnExit()
            writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="))
        }
        val first = share(picture)
        pumpUntil(first.get(), "the rules from Remote Config") {
            (screen(first.get()) as? RulesFragment)?.view?.let { texts(it).contains("No spam") } == true
        }
        DataBindingUtil.getBinding<RulesFragmentBinding>(screen(first.get())!!.requireView())!!.applyButton.performClick()
        pumpUntil(first.get(), "the upload screen after accepting") { screen(first.get()) is UploadFragment }

        // up to home, and the next shared picture goes straight to the upload screen
        NavHostFragment.findNavController(screen(first.get())!!).navigateUp()
        pumpUntil(first.get(), "home") { screen(first.get()) !is UploadFragment }
        val activity = first.newIntent(sendIntent(picture)).get()
        pumpUntil(activity, "the upload screen") { screen(activity) is UploadFragment && screen(activity)?.view != null }
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
        }
        assertTrue(screen(activity).toString(), screen(activity) is UploadFragment)
    }

    // Android hands a picture shared from another app to the activity whose manifest entry takes it.
    private fun share(picture: File): ActivityController<Activity> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val send = sendIntent(picture)
        val info = app.packageManager.resolveActivity(send, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, send.setClassName(app, info.name)).setup()
    }

    private fun sendIntent(picture: File) = Intent(Intent.ACTION_SEND).setType("image/png")
        .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture)).setPackage(RuntimeEnvironment.getApplication().packageName)

    private fun screen(activity: Activity): Fragment? =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun pumpUntil(activity: Activity, what: String, done: () -> Boolean) {
        val root = activity.window.decorView
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("no $what after 20 s; screen ${screen(activity)}: " + texts(root))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.viewTreeObserver.dispatchOnPreDraw()
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
