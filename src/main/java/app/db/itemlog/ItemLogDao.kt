/*
 * Room data-access interface for the new_item_log table, which reads one row by its type value,
 * either once or as observable LiveData, and writes rows.
 */
package app.db.itemlog

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixrito.app.net.source.BaseDataSource.SourceConfig.TYPE
import data.db.newitemlog.NewItemLog

@Dao
interface ItemLogDao {

    @Query("SELECT * FROM `new_item_log` WHERE type = :type")
    suspend fun getByType(type: TYPE): NewItemLog

    @Query("SELECT * FROM `new_item_log` WHERE type = :type")
    fun observeByType(type: TYPE): LiveData<NewItemLog>

    /**
     * REPLACE makes this an upsert: a row whose primary key already exists is replaced by the new
     * one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateNewItemLog(newItemLog: NewItemLog)

}
