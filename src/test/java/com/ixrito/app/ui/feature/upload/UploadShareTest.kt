package com.ixrito.app.ui.feature.upload

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.FragmentUploadBinding
import app.databinding.RulesFragmentBinding
import app.user.UserUtil
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.R
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.ui.feature.rules.RulesFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO

// The upload job from the share target: an image shared to the app (ACTION_SEND) opens the upload screen, which
// asks for the rules; the user accepts them, types a title and taps upload; the stand-in server then holds the
// upload with that title among the user's uploads.
@RunWith(AndroidHostRunner::class)
class UploadShareTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(8080)
            val source = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
            source.writeText("""{"entries":{"app_config_host":"${server.baseUrl()}","app_config_status":"${server.baseUrl()}config","auth_token_enabled":"true"}}""")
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
    fun aSharedImageIsUploadedWithItsTitle() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val png = File.createTempFile("shared", ".png").apply { deleteOnExit() }
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB).apply { setRGB(3, 4, 0xff8800) }, "png", png)
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(png))
            .setClassName(app, HomeActivity::class.java.name)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, share).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment
        fun screen(): Fragment? = navHost.childFragmentManager.primaryNavigationFragment
        fun pumpUntil(what: String, done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 20_000
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
                Thread.sleep(20)
            }
            assertTrue("waited for $what; screen: ${screen()}", done())
        }

        // the upload screen opens with the rules first: accept them
        pumpUntil("the rules") { (screen() as? RulesFragment)?.view != null }
        DataBindingUtil.getBinding<RulesFragmentBinding>(screen()!!.requireView())!!.applyButton.performClick()
        pumpUntil("the upload screen with the shared image") {
            (screen() as? UploadFragment)?.let { it.view != null && it.getViewModel().state.value == UploadViewModel.UploadState2.CONTENT_LOADED } == true
        }
        val upload = DataBindingUtil.getBinding<FragmentUploadBinding>(screen()!!.requireView())!!
        editText(upload.root)!!.setText("My shared picture")
        upload.fab.performClick()

        val token = "stub-token:" + (FirebaseAuth.getInstance().currentUser?.uid ?: "")
        pumpUntil("the server to hold the upload") { uploadTitles(UserUtil.serverUserId, token).contains("My shared picture") }
    }

    private fun editText(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

    private fun uploadTitles(userId: Int, token: String): List<String> {
        val c = URL(server.baseUrl() + "users/$userId/uploads").openConnection() as HttpURLConnection
        c.setRequestProperty("firebaseAuthToken", token)
        if (c.responseCode != 200) return emptyList()
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject.getAsJsonArray("items")
            .map { it.asJsonObject.get("title").asString }
    }
}
