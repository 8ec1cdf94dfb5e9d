/*
 * Room access to the dialog table: a Flow that emits the whole table and emits again when it
 * changes, plus suspend bulk insert that replaces conflicting rows and bulk delete.
 */
package data.dialog

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixrito.core.data.db.dialog.model.DialogItem
import kotlinx.coroutines.flow.Flow

@Dao
interface DialogDao {

    @Query("SELECT * from dialog")
    fun getAllDialogs(): Flow<List<DialogItem>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDialogs(dialogs: Array<DialogItem>)

    @Delete
    suspend fun deleteDialogs(dialogs: Array<DialogItem>)
}
