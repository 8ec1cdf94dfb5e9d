/*
 * Item record used both as a Room row in table item and as a Gson model, so one class maps JSON
 * fields and columns by the same names. Because every constructor parameter has a default, Kotlin
 * emits a no-arg constructor, and fields missing from JSON keep these defaults, such as userId -1
 * and created at the epoch.
 */
package app.db

import androidx.annotation.IntRange
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.container.ItemType
import com.ixrito.app.net.data.container.Level
import java.io.Serializable
import java.util.Date

@Entity(
  tableName = "item",
  indices = [
    Index(value = ["id"], unique = true)
  ]
)
/**
 * type and userLevel store enum ordinals, so reordering ItemType or Level changes what saved rows
 * mean; ratio has no ColumnInfo and is stored under its property name, and IntRange on the vote
 * counts is only checked by lint.
 */
data class ItemDB(
  @SerializedName("id") @PrimaryKey @ColumnInfo(name = "id") val id: Int = 0,
  @SerializedName("type") @ColumnInfo(name = "type") val type: Int = ItemType.IMAGE.ordinal,
  @SerializedName("ratio") val ratio: Float = 1F,
  @SerializedName("url") @ColumnInfo(name = "url") val url: String = "",
  @SerializedName("thumbUrl") @ColumnInfo(name = "thumbUrl") val thumbUrl: String = "",
  @SerializedName("animatedThumbUrl") @ColumnInfo(name = "animatedThumbUrl") val animatedThumbUrl: String = "",
  @SerializedName("shareUrl") @ColumnInfo(name = "shareUrl") val shareUrl: String = "",
  @SerializedName("userAvatarUrl") @ColumnInfo(name = "userAvatarUrl") val userAvatarUrl: String = "",
  @SerializedName("title") @ColumnInfo(name = "title") val title: String = "",
  @SerializedName("created") @ColumnInfo(name = "created") val created: Date = Date(0),
  @SerializedName("username") @ColumnInfo(name = "username") val username: String = "",
  @SerializedName("userId") @ColumnInfo(name = "userId") val userId: Int = -1,
  @SerializedName("userLevel") @ColumnInfo(name = "userLevel") val userLevel: Int = Level.NORMAL.ordinal,
  @SerializedName("tags") @ColumnInfo(name = "tags") val tags: List<String> = emptyList(),
  @SerializedName("commentsAllowed") @ColumnInfo(name = "commentsAllowed") val commentsAllowed: Boolean = true,
  @SerializedName("upvotes") @ColumnInfo(name = "upvotes") @IntRange(from = 0) val upvotes: Int = 0,
  @SerializedName("downvotes") @ColumnInfo(name = "downvotes") @IntRange(from = 0) val downvotes: Int = 0
) : Serializable
