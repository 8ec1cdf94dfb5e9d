/*
 * Opens or closes one viewing session for the holder's current item, with commentFetchTimestamp as
 * the session marker, where 0 means no session is open. Starting records the time, starts a user
 * action built from the item and logs select_content. Ending computes the elapsed time, records it
 * with the view model, clears the marker and ends the matching user action. The calls must
 * alternate start then end; unmatched ones are ignored.
 */
package app.ui.detail

import com.google.android.gms.tasks.Task
import com.google.firebase.appindexing.FirebaseUserActions
import app.util.buildItemAction
import timber.log.Timber

// Starts view tracking for the current item, or records the viewing time and ends tracking.
internal suspend fun ViewTrackingTask(start: Boolean, holder: DetailItemViewHolder) {
    if (start) {
        // A repeated start keeps the first timestamp, so the measured time covers the whole visit.
        if (holder.commentFetchTimestamp == 0L) {
            holder.commentFetchTimestamp = System.currentTimeMillis()
            holder.currentItem?.let {
                val context = holder.itemView.context
                val itemAction = buildItemAction(it, context)
                // An item from which no action can be built skips index tracking but still logs
                // the analytics event.
                if (itemAction != null) {
                    FirebaseUserActions.getInstance(holder.context).start(itemAction).addOnCompleteListener { task ->
                        logStartTracking(holder, task)
                    }
                }
            }
            holder.detailViewModel.analytics.logEventWithPairs(
                "select_content",
                "item" to holder.currentItem?.id
            )
        }
    } else {
        // An end with no open session records nothing.
        if (holder.commentFetchTimestamp == 0L) return
        // For example, a start at 1000 ms and an end at 4500 ms record a duration of 3500.
        val duration = System.currentTimeMillis() - holder.commentFetchTimestamp
        // The id comes from currentItemLiveData and falls back to 0 when it holds no item.
        holder.detailViewModel.recordView(holder.currentItemLiveData.value?.id ?: 0, duration)
        // Cleared before ending the action, so the next start opens a new session.
        holder.commentFetchTimestamp = 0

        holder.currentItem?.let {
            val context = holder.itemView.context
            val itemAction = buildItemAction(it, context)
            if (itemAction != null) {
                FirebaseUserActions.getInstance(holder.context).end(itemAction).addOnCompleteListener { task ->
                    logEndTracking(holder, task)
                }
            }
        }
    }

}

/**
 * Logs the item id, whether the task succeeded and the adapter position.
 */
private fun logStartTracking(holder: DetailItemViewHolder, task: Task<Void>) {
    Timber.d("itemActions: Index tracking start: ${holder.currentItem?.id} - ${task.isSuccessful}  pos: ${holder.absoluteAdapterPosition}")
}

private fun logEndTracking(holder: DetailItemViewHolder, task: Task<Void>) {
    Timber.d("itemActions: Index tracking end: ${holder.currentItem?.id} - ${task.isSuccessful}  pos: ${holder.absoluteAdapterPosition}")
}
