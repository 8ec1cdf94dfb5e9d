/*
 * Room row recording a notification id string with the time the object was made; the id is the
 * key, so each id is stored at most once.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

@Entity(
  tableName = "usernotification",
  indices = [
    Index(value = ["notificationId"], unique = true)
  ]
)
data class NotificationState(
  @PrimaryKey @ColumnInfo(name = "notificationId") val notificationId: String,
  @ColumnInfo(name = "created") val creationDate: Date = Date(System.currentTimeMillis())
) {
  companion object
}
