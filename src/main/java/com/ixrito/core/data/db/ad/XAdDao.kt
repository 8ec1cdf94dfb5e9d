/*
 * Room DAO for the xad table: insert replaces a conflicting row, and observeAll emits the full
 * table anew after each change to it.
 */
package com.ixrito.core.data.db.ad

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixrito.app.net.data.container.XAd
import kotlinx.coroutines.flow.Flow

@Dao
interface XAdDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(xAd: XAd)

    @Query("SELECT * FROM xad")
    fun observeAll(): Flow<List<XAd>>
}
