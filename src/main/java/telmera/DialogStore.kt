package telmera

import com.ixrito.core.data.db.dialog.model.DialogItem
import xf.f_2

interface DialogStore {
    val dialogs: f_2<List<DialogItem>>
    /**
     * vararg lets one call insert or delete any number of items, including none.
     */
    suspend fun insertDialogs(vararg dialogs: DialogItem)
    suspend fun deleteDialogs(vararg dialogs: DialogItem)

}
