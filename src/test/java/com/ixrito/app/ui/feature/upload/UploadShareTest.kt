package com.ixrito.app.ui.feature.upload

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentUploadBinding
import app.databinding.RulesFragmentBinding
import app.user.UserUtil
import com.google.firebase.auth.FirebaseAuth
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.ui.feature.rules.RulesFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

// The upload job from the share target: an image shared to the app (ACTION_SEND) opens the upload screen, which
// asks for the rules; the user accepts them, types a title and taps upload; the stand-in server then holds the
// upload with that title among the user's uploads. Remote Config has no "upload done" dialog here, so the shared
// upload's screen (its activity) closes as soon as the upload is done.
@RunWith(AndroidHostRunner::class)
class UploadShareTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer(mapOf("upload_dialog_done" to ""))
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun aSharedImageIsUploadedWithItsTitle() {
        val png = File.createTempFile("shared", ".png").apply { deleteOnExit() }
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB).apply { setRGB(3, 4, 0xff8800) }, "png", png)
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(png))
            .setClassName(RuntimeEnvironment.getApplication(), HomeActivity::class.java.name)
        val activity = AppHost.launch(share).get()

        // the upload screen opens with the rules first: accept them
        AppHost.pumpUntil(activity, "the rules") { (AppHost.screen(activity) as? RulesFragment)?.view != null }
        AppHost.tap(DataBindingUtil.getBinding<RulesFragmentBinding>(AppHost.screen(activity)!!.requireView())!!.applyButton)
        AppHost.pumpUntil(activity, "the upload screen with the shared image") {
            (AppHost.screen(activity) as? UploadFragment)
                ?.let { it.view != null && it.getViewModel().state.value == UploadViewModel.UploadState2.CONTENT_LOADED } == true
        }
        val upload = DataBindingUtil.getBinding<FragmentUploadBinding>(AppHost.screen(activity)!!.requireView())!!
        assertTrue("the preview has no size", upload.image.width > 0 && upload.image.height > 0)
        AppHost.views(upload.root).filterIsInstance<EditText>().first().setText("My shared picture")
        AppHost.tap(upload.fab)

        val token = "stub-token:" + (FirebaseAuth.getInstance().currentUser?.uid ?: "")
        AppHost.pumpUntil(activity, "the server to hold the upload") { uploadTitles(UserUtil.serverUserId, token).contains("My shared picture") }
        AppHost.pumpUntil(activity, "the upload screen closed after the upload") { activity.isFinishing }
    }

    private fun uploadTitles(userId: Int, token: String): List<String> = runCatching {
        AppHost.serverJson("users/$userId/uploads", token).getAsJsonArray("items").map { it.asJsonObject.get("title").asString }
    }.getOrDefault(emptyList())
}
