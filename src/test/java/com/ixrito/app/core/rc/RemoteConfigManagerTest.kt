/*
 * Checks that values fetched from the JSON file named by FirebaseRemoteConfig.SOURCE_PROPERTY
 * reach RemoteConfigManager's getters. The test writes the file, points the property at it,
 * initializes Firebase, fetches, activates, then reads the getters; clearSource removes the
 * property afterwards.
 */
package com.ixrito.app.core.rc

import com.ixrito.app.AndroidHostRunner
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Remote Config drives most settings: a value fetched and activated through the stand-in reaches the app's getters.
@RunWith(AndroidHostRunner::class)
class RemoteConfigManagerTest {

    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun clearSource() {
        // Without this, later tests in the same JVM would still fetch from this file, which
        // TemporaryFolder deletes.
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
    }

    @Test
    fun fetchedValuesReachTheSettingsTrimmedAndTyped() {
        val source = folder.newFile("remote-config.json")
        // The count is a string ("280") that must come back as the Int 280; the mail's spaces and
        // newline must be trimmed.
        source.writeText("""{"entries":{"max_comment_characters":"280","support_mail":"  help@app.example \n"}}""")
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, source.path)

        // what the manifest's FirebaseInitProvider does on a device before the app starts
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // An interval of 0 keeps an earlier fetch's cache from being used instead.
        val task = remoteConfig.fetch(0)
        // Waits up to five seconds, idling the main looper each pass so that callbacks posted
        // there run.
        val deadline = System.currentTimeMillis() + 5000
        while (!task.isComplete && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(task.isSuccessful)
        // Fetched values reach the getters only after activate.
        assertTrue(remoteConfig.activate().result)

        assertEquals(280, RemoteConfigManager.maxCommentCharacters)
        assertEquals("help@app.example", RemoteConfigManager.supportMail)
    }
}
