/*
 * Room entity for the new_item_log table, pairing a source type with a timestamp; the unique index
 * permits one row per type.
 */
package com.ixrito.core.data.db.newItems.model

import androidx.room.Entity
import androidx.room.Index
import com.ixrito.core.data.repository.source.BaseDataSource

@Entity(tableName = "new_item_log", indices = [Index(unique = true, value = ["type"])])
data class NewItemLog(
    val type: BaseDataSource.SourceConfig.TYPE,
    val timestamp: Long
) {
    companion object {
    }
}
