/*
 * Room entity that keeps one timestamp for each source type in the new_item_log table.
 */
package data.db.newitemlog

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.ixrito.app.net.source.BaseDataSource

/**
 * Both the primary key and the unique index are on type, so each source type has at most one row.
 */
@Entity(tableName = NewItemLog.TABLE_NAME, indices = [Index(value = [NewItemLog.COLUMN_TYPE], unique = true)])
data class NewItemLog(
  @PrimaryKey
  @ColumnInfo(name = TYPE)
  var type: BaseDataSource.SourceConfig.TYPE,

  @ColumnInfo(name = TIMESTAMP)
  var timestamp: Long,
) {
  companion object {
    const val TABLE_NAME = "new_item_log"
    const val TYPE = "type"
    const val TIMESTAMP = "timestamp"

    const val COLUMN_TYPE = "type"
  }
}
