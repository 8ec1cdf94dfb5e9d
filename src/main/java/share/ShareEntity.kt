package share

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One row of the share history: the package a share went to and when. A newer share to the same
 * package replaces the row.
 */
@Entity(tableName = "shares")
data class ShareEntity(
    @PrimaryKey
    @ColumnInfo(name = "packagename")
    val packageName: String,
    @ColumnInfo(name = "created")
    val created: Date = Date()
)
