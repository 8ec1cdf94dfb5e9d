/*
 * Room row pairing a user id with a nickname; the unique index rejects a repeated pair, one user
 * may hold several nicknames, and id 0 lets Room assign the key.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
  tableName = "mentions",
  indices = [
    Index(value = ["userId", "nickname"], unique = true)
  ]
)
data class Mention(
  @ColumnInfo(name = "userId") val userId: Int,
  @ColumnInfo(name = "nickname", index = true) val nickname: String,
  @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int = 0
) {
  companion object
}
