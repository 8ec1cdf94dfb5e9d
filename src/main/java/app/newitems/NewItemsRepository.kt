/*
 * Wraps ItemLogDao so callers can observe, load and save the NewItemLog stored for each source
 * TYPE; each method forwards straight to the DAO.
 */
package app.newitems

import androidx.lifecycle.LiveData
import app.db.itemlog.ItemLogDao
import com.ixrito.app.net.source.BaseDataSource
import data.db.newitemlog.NewItemLog

class NewItemsRepository(
    private val newItemsDAO: ItemLogDao
){
    /**
     * The LiveData comes from the DAO and may hold null when no log exists for the type.
     */
    fun observeNewItems(type: BaseDataSource.SourceConfig.TYPE): LiveData<NewItemLog?> {
        return newItemsDAO.observeByType(type)
    }

   suspend fun loadNewItems(type: BaseDataSource.SourceConfig.TYPE): NewItemLog? {
        return newItemsDAO.getByType(type)
    }

    suspend fun saveNewItemLog(newItemLog: NewItemLog){
        newItemsDAO.updateNewItemLog(newItemLog)
    }
}
