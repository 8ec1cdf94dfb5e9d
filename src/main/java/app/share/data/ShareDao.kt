/*
 * Room data access for the shares table: an insert replaces any row with the same key, and the
 * newest row by created is observable.
 */
package app.share.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import share.ShareEntity

@Dao
interface ShareDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShare(share: ShareEntity)

    /**
     * Emits null while the table has no rows.
     */
    @Query("SELECT * from shares ORDER BY created DESC LIMIT 1")
    fun observeLatestShare(): LiveData<ShareEntity?>
}
