package com.ixrito.app.ui.feature.detail

import android.app.Activity
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.button.MaterialButton
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.net.data.getUrlForMain
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// Video items play, sound toggle: two videos uploaded by Ada (a trusted uploader, so released at once) lead
// home's "new" feed; a tap on each card opens its page, whose player holds the item's media and plays, and the
// page's sound toggle sets the player's volume (the video sound setting, kept from one page to the next).
@RunWith(AndroidHostRunner::class)
class DetailVideoTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() {
            AppHost.startServer()
            for (n in 1..2) uploadVideo("Video $n", byteArrayOf(0, 0, 0, 24, 'f'.code.toByte(), n.toByte()))
        }
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()

        // POST users/1/uploads as Ada: the file part (video/mp4) and the body part {title}
        private fun uploadVideo(title: String, bytes: ByteArray) {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "$title.mp4", bytes.toRequestBody("video/mp4".toMediaType()))
                .addFormDataPart("body", "body", "{\"title\":\"$title\"}".toRequestBody("application/json".toMediaType()))
                .build()
            val request = Request.Builder().url("http://localhost:8080/users/1/uploads")
                .header("firebaseAuthToken", "stub-token:" + AppHost.SeedUser.ADA.uid).post(body).build()
            OkHttpClient().newCall(request).execute().use { assertTrue(it.body?.string(), it.isSuccessful) }
        }
    }

    @Test
    fun videoItemsPlayAndTheSoundToggleSetsTheVolume() {
        val activity = AppHost.startHome()
        for (position in listOf(0, 1)) {
            val item = AppHost.openItemFromNewFeed(activity, position)
            assertTrue("item ${item.id} \"${item.title}\" type ${item.type}", item.title.startsWith("Video "))
            AppHost.pumpUntil(activity, "the player of ${item.title} playing its media") {
                player(activity)?.let { it.playWhenReady && it.currentMediaItem != null } == true
            }
            assertEquals(item.getUrlForMain(), player(activity)!!.currentMediaItem!!.localConfiguration!!.uri.toString())

            val toggle = AppHost.detailPage(activity)!!.findViewById<MaterialButton>(R.id.btn_sound)
            val soundOn = !toggle.isChecked
            toggle.performClick()
            AppHost.pumpUntil(activity, "the volume after the sound toggle") { player(activity)!!.volume == if (soundOn) 1f else 0f }

            AppHost.navController(activity)!!.popBackStack()
            AppHost.pumpUntil(activity, "home again") { AppHost.screen(activity) is com.ixrito.app.ui.feature.home.HomeFragment }
        }
    }

    private fun player(activity: Activity): SimpleExoPlayer? =
        AppHost.detailPage(activity)?.findViewById<PlayerView>(R.id.player_view)?.player as SimpleExoPlayer?
}
