/*
 * Shows every dialog of one batch through the activity, then reports the whole batch to the view
 * model as shown. The shared mutex keeps batches from interleaving.
 */
package com.ixrito.app.ui.feature.homeactivity

import com.ixrito.core.data.db.dialog.model.DialogItem
import com.ixrito.app.util.ext.toDialogUi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DialogsCollector(
    private val mutex: Mutex,
    private val dialogs: List<DialogItem>,
    private val activity: HomeActivity
) {

    suspend fun run() {
        mutex.withLock {
            for (item in dialogs)
                activity.showDialog(item.toDialogUi())

            activity.viewModel.onDialogShown(*dialogs.toTypedArray())
        }
    }
}
