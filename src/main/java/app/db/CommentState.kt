/*
 * Room row per comment id holding a nullable vote flag, where null means no value is stored, and a
 * creation time that defaults to construction; the empty companion hosts extensions.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

@Entity(
  tableName = "commentstates",
  indices = [
    Index(value = ["id"], unique = true)
  ]
)
data class CommentState(
  @PrimaryKey @ColumnInfo(name = "id") val id: Int,
  @ColumnInfo(name = "voted") var voted: Boolean? = null,
  @ColumnInfo(name = "created") var creationDate: Date = Date(System.currentTimeMillis())
) {
  companion object
}
