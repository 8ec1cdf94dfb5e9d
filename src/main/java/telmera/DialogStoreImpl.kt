/*
 * Implements DialogStore by forwarding each call to DialogDbManager, whose Flow is read once at
 * construction.
 */
package telmera

import com.ixrito.core.data.db.dialog.model.DialogItem
import dialogdb.DialogDbManager

class DialogStoreImpl(private val dialogDBManger: DialogDbManager) : DialogStore {

    override val dialogs = dialogDBManger.dialogs

    override suspend fun insertDialogs(vararg dialogs: DialogItem) {
        // The spread operator passes the vararg array on as separate arguments.
        dialogDBManger.insertDialogs(*dialogs)
    }

    override suspend fun deleteDialogs(vararg dialogs: DialogItem) {
        dialogDBManger.deleteDialogs(*dialogs)
    }
}
