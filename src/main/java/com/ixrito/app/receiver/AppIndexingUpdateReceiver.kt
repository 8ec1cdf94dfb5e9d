/*
 * Broadcast receiver that hands the app-indexing update broadcast on to AppIndexingWorker, which
 * enqueues the indexing work.
 */
package com.ixrito.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixrito.app.util.indexing.AppIndexingWorker

class AppIndexingUpdateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // Null intents and any other action are ignored, and no work is enqueued.
        if (intent != null && "com.google.firebase.appindexing.UPDATE_INDEX" == intent.action) {
            // Triggered by adb shell am broadcast -a com.google.firebase.appindexing.UPDATE_INDEX
            AppIndexingWorker.enqueueWork(context)
        }
    }
}
