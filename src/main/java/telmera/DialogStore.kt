/*
 * Storage contract for dialog items: an observable list, plus suspending batch insert and delete.
 */
package telmera

import com.ixrito.core.data.db.dialog.model.DialogItem
import kotlinx.coroutines.flow.Flow

interface DialogStore {
    val dialogs: Flow<List<DialogItem>>
    suspend fun insertDialogs(vararg dialogs: DialogItem)
    suspend fun deleteDialogs(vararg dialogs: DialogItem)

}
