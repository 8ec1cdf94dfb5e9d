/*
 * Room row keeping per-item flags, each null until set, plus a creation time, keyed by item id,
 * with voted and commented indexed for queries.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

@Entity(
  tableName = "states",
  indices = [
    Index(value = ["itemId"], unique = true)
  ]
)
data class ItemState(
  @PrimaryKey @ColumnInfo(name = "itemId") val itemId: Int,
  @ColumnInfo(name = "bookmarked") var bookmark: Boolean? = null,
  @ColumnInfo(name = "voted", index = true) var voted: Boolean? = null,
  @ColumnInfo(name = "commented", index = true) var commented: Boolean? = null,
  @ColumnInfo(name = "created") var creationDate: Date = Date(System.currentTimeMillis())
) {
  // commented is not part of equality
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as ItemState
    // Two states for item 7 with equal bookmark, voted and creationDate are equal even if one has
    // commented true and the other null.
    if (itemId != other.itemId) return false
    if (bookmark != other.bookmark) return false
    if (voted != other.voted) return false
    if (creationDate != other.creationDate) return false
    return true
  }

  /**
   * Hashes the same four fields as equals, with null as 0, so states that compare equal also hash
   * alike.
   */
  override fun hashCode(): Int {
    var result = itemId
    result = 31 * result + (bookmark?.hashCode() ?: 0)
    result = 31 * result + (voted?.hashCode() ?: 0)
    result = 31 * result + creationDate.hashCode()
    return result
  }

  companion object
}
