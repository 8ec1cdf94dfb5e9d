/*
 * Room data access for Hipster rows grouped by origin: it replaces rows, clears or counts one
 * origin, and reads it in rank order as pages or as a live stream.
 */
package app.hipster3

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixrito.app.net.data.container.Hipster
import kotlinx.coroutines.flow.Flow

@Dao
interface HipsterDao {

    /**
     * Both reads use this same order, so a paged list and an observed list show the rows
     * identically.
     */
    @Query("SELECT * FROM `hipster` WHERE origin = :origin ORDER BY `rank` ASC")
    fun pagedByOrigin(origin: String): PagingSource<Int, Hipster>

    /**
     * REPLACE overwrites any row whose key clashes with an incoming item, so repeated inserts
     * update rows instead of failing.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<Hipster>)

    @Transaction
    @Query("DELETE FROM `hipster` WHERE origin = :origin")
    suspend fun deleteByOrigin(origin: String)

    @Query("SELECT COUNT(*) FROM `hipster` WHERE origin = :origin")
    suspend fun countByOrigin(origin: String): Int

    @Query("SELECT * FROM `hipster` WHERE origin = :origin ORDER BY `rank` ASC")
    fun observeByOrigin(origin: String): Flow<List<Hipster>>
}
