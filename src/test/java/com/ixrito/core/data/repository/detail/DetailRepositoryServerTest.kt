package com.ixrito.core.data.repository.detail

import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.receiver.ShareReceiver
import com.ixrito.core.data.network.user.model.BookmarkRequest
import dagger.hilt.EntryPoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

// Bookmarks through the program's own repository (from its Hilt graph) against the stand-in backend, signed in
// the way the app signs in: the server keeps what earlier calls changed and refuses removing a bookmark twice.
@RunWith(AndroidHostRunner::class)
class DetailRepositoryServerTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun bookmarksChangeOnTheServerAndASecondRemovalIsRefused() {
        // the app starts and signs in as it does from its launcher
        AppHost.startHome()
        val repository = EntryPoints.get(RuntimeEnvironment.getApplication(), ShareReceiver.ShareReceiverEntryPoint::class.java).detailRepository()
        // the calls run off the main thread while the main looper keeps running, as on a device
        val calls = CoroutineScope(Dispatchers.IO).async { bookmarks(repository) }
        AppHost.pumpUntil(null, "the repository's calls") { calls.isCompleted }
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
