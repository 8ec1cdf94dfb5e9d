/*
 * Room entity for the "logaction" table, where each row records one logged action. A row holds its
 * creation time, optional item and comment ids, a view duration and counters for shares,
 * downloads, upvotes and downvotes.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(
    tableName = "logaction"
)
data class LogAction(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id", index = true)
    var _id: Int = 0,


    @ColumnInfo(name = "created", index = true)
    var created: Date = Date(),

    @ColumnInfo(name = "itemId", index = true)
    var itemId: Int? = null,

    @ColumnInfo(name = "commentId", index = true)
    var commentId: Int? = null,

    @ColumnInfo(name = "viewDuration")
    var viewDuration: Long = 0,

    @ColumnInfo(name = "shares")
    var shares: Int = 0,

    @ColumnInfo(name = "downloads")
    var downloads: Int = 0,

    @ColumnInfo(name = "upvotes")
    var upvotes: Int = 0,

    @ColumnInfo(name = "downvotes")
    var downvotes: Int = 0
)
