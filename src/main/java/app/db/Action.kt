/*
 * Room row keeping a counter per DialogType, with the time it was set. addAmount changes the count
 * in place and returns the same object without touching updated, so 1 decremented gives 0, which
 * is exhausted but not depleted, and again gives -1, which is both.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.util.isToday
import com.ixrito.app.net.data.rc.DialogType
import java.util.Date

@Entity(
  tableName = "actions",
  indices = [
    Index(value = ["type"], unique = true)
  ]
)
data class Action(
  @PrimaryKey @ColumnInfo(name = "type") val type: DialogType,
  @ColumnInfo(name = "amount") var amount: Int,
  @ColumnInfo(name = "updated") var updated: Date = Date()
) {
  fun isUpdatedToday(): Boolean = updated.isToday
  fun decrementAmount() = addAmount(-1)
  fun addAmount(add: Int) = also { amount += add }
  fun isDepleted() = amount == -1
  fun isExhausted() = amount <= 0
}
