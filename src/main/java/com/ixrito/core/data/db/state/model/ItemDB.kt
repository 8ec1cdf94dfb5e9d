/*
 * Describes one feed item as a single object that Gson reads from and writes to JSON under the
 * keys named by each SerializedName, that Room stores as a row of the item table, and that Java
 * serialization can write whole. The hand-written equals and hashCode cover the same seventeen
 * properties, so two items that compare equal always hash alike.
 */
package com.ixrito.core.data.db.state.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * The unique index is on the primary-key column id, so the database refuses a second row with an
 * existing id unless the inserting call picks a conflict strategy that replaces or ignores it.
 * ratio has no ColumnInfo, so Room names its column after the property.
 */
@Entity(tableName = "item", indices = [Index(value = ["id"], unique = true)])
data class ItemDB (
    @SerializedName("id")
    @ColumnInfo(name = "id")
    @PrimaryKey val id: Int,
    @SerializedName("type")
    @ColumnInfo(name = "type")
    val type: Int,
    @SerializedName("ratio")
    val ratio: Float,
    @SerializedName("url")
    @ColumnInfo(name = "url")
    val url: String,
    @SerializedName("thumbUrl")
    @ColumnInfo(name = "thumbUrl")
    val thumbUrl: String,
    @SerializedName("animatedThumbUrl")
    @ColumnInfo(name = "animatedThumbUrl")
    val animatedThumbUrl: String,
    @SerializedName("shareUrl")
    @ColumnInfo(name = "shareUrl")
    val shareUrl: String,
    @SerializedName("userAvatarUrl")
    @ColumnInfo(name = "userAvatarUrl")
    val userAvatarUrl: String,
    @SerializedName("title")
    @ColumnInfo(name = "title")
    val title: String,
    @SerializedName("created")
    @ColumnInfo(name = "created")
    val created: Date,
    @SerializedName("username")
    @ColumnInfo(name = "username")
    val username: String,
    @SerializedName("userId")
    @ColumnInfo(name = "userId")
    val userId: Int,
    @SerializedName("userLevel")
    @ColumnInfo(name = "userLevel")
    val userLevel: Int,
    @SerializedName("tags")
    @ColumnInfo(name = "tags")
    val tags: List<String>,
    @SerializedName("commentsAllowed")
    @ColumnInfo(name = "commentsAllowed")
    val commentsAllowed: Boolean,
    @SerializedName("upvotes")
    @ColumnInfo(name = "upvotes")
    val upvotes: Int,
    @SerializedName("downvotes")
    @ColumnInfo(name = "downvotes")
    val downvotes: Int
) : Serializable {
    // Checks identity first, then each property in declaration order, and returns false at the
    // first difference; ratio goes through compareTo rather than the != used for every other
    // property.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemDB) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (ratio.compareTo(other.ratio) != 0) return false
        if (url != other.url) return false
        if (thumbUrl != other.thumbUrl) return false
        if (animatedThumbUrl != other.animatedThumbUrl) return false
        if (shareUrl != other.shareUrl) return false
        if (userAvatarUrl != other.userAvatarUrl) return false
        if (title != other.title) return false
        if (created != other.created) return false
        if (username != other.username) return false
        if (userId != other.userId) return false
        if (userLevel != other.userLevel) return false
        // List equality depends on order, so the same tags in a different order make two items
        // unequal.
        if (tags != other.tags) return false
        if (commentsAllowed != other.commentsAllowed) return false
        if (upvotes != other.upvotes) return false
        if (downvotes != other.downvotes) return false

        return true
    }

    // Folds every property into one Int by multiplying the running total by 31 and adding the next
    // hash, wrapping silently on overflow; for id 1 and type 2 the first two steps give 1 and then
    // 31 * 1 + 2 = 33.
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + type
        result = 31 * result + ratio.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + thumbUrl.hashCode()
        result = 31 * result + animatedThumbUrl.hashCode()
        result = 31 * result + shareUrl.hashCode()
        result = 31 * result + userAvatarUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + userId
        result = 31 * result + userLevel
        result = 31 * result + tags.hashCode()
        // commentsAllowed enters as 1 for true and 0 for false.
        result = 31 * result + (if (commentsAllowed) 1 else 0)
        result = 31 * result + upvotes
        result = 31 * result + downvotes
        return result
    }
}
