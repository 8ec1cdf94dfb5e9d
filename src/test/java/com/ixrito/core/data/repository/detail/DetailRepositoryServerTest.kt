package com.ixrito.core.data.repository.detail

import android.Manifest
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.receiver.ShareReceiver
import com.ixrito.core.data.network.user.model.BookmarkRequest
import dagger.hilt.EntryPoints
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.util.UserUtil
import org.robolectric.Robolectric
import java.time.Duration
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

// Bookmarks through the program's own repository (from its Hilt graph) against the stand-in backend, signed in
// the way the app signs in: the server keeps what earlier calls changed and refuses removing a bookmark twice.
@RunWith(AndroidHostRunner::class)
class DetailRepositoryServerTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        // the app's own default address (R.string.default_url) points at this machine's port 8080
        server = StubServer.start(8080)
        // the server's Remote Config: its host settings, and Firebase ID tokens on authenticated calls
        val source = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        source.writeText("""{"entries":{"app_config_host":"${server.baseUrl()}","app_config_status":"${server.baseUrl()}config","auth_token_enabled":"true"}}""")
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, source.path)
    }

    @After
    fun stop() {
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
        server.stop()
    }

    @Test
    fun bookmarksChangeOnTheServerAndASecondRemovalIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // the app starts and signs in as it does from its launcher
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val signedIn = System.currentTimeMillis() + 20_000
        while (!UserUtil.hasServerId() && System.currentTimeMillis() < signedIn) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        val repository = EntryPoints.get(app, ShareReceiver.ShareReceiverEntryPoint::class.java).detailRepository()
        // the calls run off the main thread while the main looper keeps running, as on a device
        val calls = CoroutineScope(Dispatchers.IO).async { bookmarks(repository) }
        val deadline = System.currentTimeMillis() + 20_000
        while (!calls.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        runBlocking { calls.await() }
    }

    private suspend fun bookmarks(repository: DetailRepository) {
        val first = repository.usersBookmarksCreateAsync(request = BookmarkRequest(itemId = 1))
        assertTrue("$first", first is ApiSuccessResponse)
        val second = repository.usersBookmarksCreateAsync(request = BookmarkRequest(itemId = 2)) as ApiSuccessResponse
        assertEquals(2, second.body.totalBookmarks)

        val removed = repository.usersBookmarksDeleteAsync(itemId = 1) as ApiSuccessResponse
        assertEquals(1, removed.body.totalBookmarks)
        val again = repository.usersBookmarksDeleteAsync(itemId = 1) as ApiErrorResponse
        assertEquals(404, again.code)
    }
}
