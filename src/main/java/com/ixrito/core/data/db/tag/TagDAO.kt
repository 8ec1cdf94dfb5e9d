/*
 * Room access to the `tag` table: insert overwrites a conflicting row, and tagAsync emits the
 * matching tag, or null when there is none.
 */
package com.ixrito.core.data.db.tag

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixrito.app.net.data.container.Tag
import kotlinx.coroutines.flow.Flow

@Dao
interface TagDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(tag: Tag)

    @Query("SELECT * FROM `tag` WHERE id = :tagId")
    fun tagAsync(tagId: Int): Flow<Tag?>
}
