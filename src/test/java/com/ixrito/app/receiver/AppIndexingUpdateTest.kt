package com.ixrito.app.receiver

import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.util.indexing.AppIndexingWorker
import dagger.hilt.EntryPoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog

// App indexing: the UPDATE_INDEX broadcast that Google Play services sends reaches AppIndexingUpdateReceiver, whose
// AppIndexingWorker indexes the user's bookmarked items (the two that the app's repository bookmarked).
@RunWith(AndroidHostRunner::class)
class AppIndexingUpdateTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun updateIndexBroadcastIndexesTheBookmarkedItems() {
        val activity = AppHost.startHome()
        val repository = EntryPoints.get(activity.application, ShareReceiver.ShareReceiverEntryPoint::class.java).detailRepository()
        val bookmarks = CoroutineScope(Dispatchers.IO).async {
            for (id in listOf(1, 2)) {
                val item = (repository.itemAsync(id) as ApiSuccessResponse).body.items.first()
                repository.changeItemState(item, favorited = true)
            }
        }
        AppHost.pumpUntil(activity, "two bookmarked items") { bookmarks.isCompleted }
        bookmarks.getCompleted()

        // a device names the app's default process after its package, which Robolectric's ApplicationInfo leaves
        // unset; WorkManager runs work in the default process only
        activity.application.applicationInfo.processName = activity.packageName
        activity.sendBroadcast(Intent("com.google.firebase.appindexing.UPDATE_INDEX").setPackage(activity.packageName))
        AppHost.pumpUntil(activity, "the indexing work done") {
            WorkManager.getInstance(activity).getWorkInfosByTag(AppIndexingWorker::class.java.name).get().any { it.state == WorkInfo.State.SUCCEEDED }
        }
        AppHost.pumpUntil(activity, "the index update") { ShadowLog.getLogs().any { it.msg == "Index added status: true" } }
        assertTrue(ShadowLog.getLogs().any { it.msg == "index image items -> created 2 notes" })
    }
}
