/*
 * Runs as a background WorkManager job. It loads every item from the local state DAO, turns each
 * item into a Firebase App Indexing Indexable and submits them all in one update call. enqueueWork
 * schedules a single run, and doWork reports success regardless of how the indexing turns out.
 */
package com.ixrito.app.util.indexing

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.Indexable
import com.ixrito.core.data.db.LocalDatabase
import com.ixrito.core.data.db.state.model.ItemDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import logging.Logger2
import app.util.buildIndexable
import app.util.runSafely
import app.util.toJson2

class AppIndexingWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    /**
     * The DAO is built from the default FirebaseApp's application context, not from the context
     * passed to the worker.
     */
    private val database = LocalDatabase.getInstance(
        FirebaseApp.getInstance().applicationContext
    ).stateDao()

    /**
     * Each item becomes one Indexable, so the logged count equals the number of rows returned.
     */
    private fun indexNotes() {
        val indexableNotes = getLikes()
                .map { buildIndexable(it, applicationContext) }

        Logger2.info("index image items -> created ${indexableNotes.size} notes")
        // With no items, no update call is made.
        if (indexableNotes.isNotEmpty()) {
            FirebaseAppIndex.getInstance(FirebaseApp.getInstance().applicationContext)
                    .update(*indexableNotes.toTypedArray())
                    .addOnCompleteListener { logIndexResult(indexableNotes, it) }
        }
    }

    /**
     * Runs when the update task completes. It only logs and has no effect on the worker's result.
     */
    private fun logIndexResult(indexableNotes: List<Indexable>, task: Task<Void>) {
        Logger2.info("Index added status: ${task.isSuccessful}")
        if (!task.isSuccessful) {
            Logger2.error(task.exception)

            Logger2.info("index nodes failed: ${indexableNotes.toJson2()}")
        }
    }

    /**
     * Blocks the worker's background thread until the IO dispatcher returns all rows.
     */
    fun getLikes(): List<ItemDB> = runBlocking {
        withContext(Dispatchers.IO) {
            database.getAllItems()
        }
    }

    /**
     * Returns success even if indexing fails, because the update result arrives later through its
     * listener.
     */
    override fun doWork(): Result {
        runSafely { indexNotes() }
        return Result.success()
    }

    companion object {

        /**
         * Builds a one-time request with no constraints, and each call enqueues another
         * independent run.
         */
        fun enqueueWork(context: Context) {
            val appIndexWorkRequest = OneTimeWorkRequest.Builder(AppIndexingWorker::class.java)
                    .build()
            WorkManager.getInstance(context).enqueue(appIndexWorkRequest)
        }
    }
}
