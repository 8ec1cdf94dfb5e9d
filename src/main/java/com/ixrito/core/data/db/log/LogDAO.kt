/*
 * Room DAO over the logaction table. Actions are inserted with replace-on-conflict, read back in
 * capped batches split by whether itemId or commentId is set, counted, and deleted by _id. The
 * clearLogs extension reads every id and deletes 500 per statement.
 */
package com.ixrito.core.data.db.log

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixrito.core.data.db.log.model.LogAction

@Dao
interface LogDAO {
    /**
     * LIMIT 500 caps each batch: with 1200 item actions stored, one call returns 500 of them, in
     * no set order.
     */
    @Query("SELECT * from logaction WHERE itemId IS NOT NULL LIMIT 500")
    suspend fun getItemActions(): List<LogAction>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAction(action: LogAction)

    @Query("SELECT * from logaction WHERE commentId IS NOT NULL LIMIT 500")
    suspend fun getCommentActions(): List<LogAction>

    @Query("delete from logaction where _id in (:ids)")
    suspend fun deleteActions(ids: List<Int>)

    @Query("SELECT COUNT(*) FROM logaction")
    suspend fun countActions(): Int

    @Query("SELECT * from logaction")
    suspend fun getLogs(): List<LogAction>
}

/**
 * Deletes every stored action, item and comment ones alike.
 */
suspend fun LogDAO.clearLogs() = getLogs().map { it._id }.chunked(500).forEach { deleteActions(it) }

/**
 * Runs the operation with this DAO as its receiver.
 */
suspend fun LogDAO.runTransaction(operation: suspend LogDAO.() -> Unit) = operation()
