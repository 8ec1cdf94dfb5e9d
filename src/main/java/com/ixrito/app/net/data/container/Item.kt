/*
 * Item is one posted image, GIF or video as Gson reads it from JSON, carrying its URLs, author,
 * tags, counts and upload status, and it can be sent through Java serialization. Equality and
 * hashing look at only a subset of the fields. setState attaches a LiveData of ItemState, which
 * LiveState maps to formatted vote-count texts. Because liveState is transient, it is null after
 * deserialization until setState runs again.
 */
package com.ixrito.app.net.data.container

import androidx.annotation.IntRange
import androidx.lifecycle.LiveData
import androidx.room.Ignore
import com.ixrito.core.data.db.state.model.ItemState
import app.util.formatCompactCount
import app.util.map
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and these values
 * stand for any field left unset.
 */
data class Item(
  @SerializedName("id") var id: Int = 0,
  @SerializedName("type") var type: ItemType? = ItemType.IMAGE,
  @SerializedName("ratio") var ratio: Float = 1f,
  @SerializedName("url") var url: String = "",
  @SerializedName("thumbUrl") var thumbUrl: String = "",
  @SerializedName("animatedThumbUrl") var animatedThumbUrl: String = "",
  @SerializedName("shareUrl") var shareUrl: String = "",
  @SerializedName("userAvatarUrl") var userAvatarUrl: String = "",
  @SerializedName("title") var title: String = "",
  @SerializedName("created") var created: Date = Date(0),
  @SerializedName("releasedAt") var released: Date = Date(0),
  @SerializedName("username") var username: String = "",
  @SerializedName("userId") var userId: Int = -1,
  @SerializedName("userLevel") var userLevel: Level = Level.NORMAL,
  @SerializedName("tags") var tags: List<Tag> = emptyList(),
  @SerializedName("commentsAllowed") var commentsAllowed: Boolean = true,
  @SerializedName("upvotes") @IntRange(from = 0) var upvotes: Int = 0,
  @SerializedName("downvotes") @IntRange(from = 0) var downvotes: Int = 0,
  @SerializedName("totalComments") @IntRange(from = 0) var totalComments: Int = 0,
  @SerializedName("shares") @IntRange(from = 0) var shares: Int = 0,
  @SerializedName("views") @IntRange(from = 0) var views: Int = 0,
  @SerializedName("downloads") @IntRange(from = 0) var downloads: Int = 0,
  @SerializedName("reports") @IntRange(from = 0) var reports: Int = 0,
  @SerializedName("status") var status: UploadState? = UploadState.PROCESSING,
  @SerializedName("statusText") var statusText: String? = null,
  @SerializedName("featuredAt") var featuredAt: Date? = null,
  @SerializedName("comments") var comments: MutableList<Comment> = ArrayList(),
  @SerializedName("ruleId") val ruleId: Int? = null,
  @SerializedName("shopProductHandle") val shopProductHandle: String? = null,
  @SerializedName("shopProductName") val shopProductName: String? = null,
) : Serializable {

  // Only id, title, created, username, userId, upvotes, downvotes, totalComments, shares, views
  // and statusText are compared, so items that differ only in URLs, tags, comments, status,
  // downloads or reports count as equal.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The exact class is required, so an instance of a subclass never equals an Item.
    if (other?.javaClass != Item::class.java) return false
    if (
      this.id != (other as Item).id
      || this.title != other.title
      || this.created != other.created
      || this.username != other.username
      || this.userId != other.userId
      || this.upvotes != other.upvotes
      || this.downvotes != other.downvotes
      || this.totalComments != other.totalComments
      || this.shares != other.shares
      || this.views != other.views
      || this.statusText != other.statusText
    ) return false
    return true
  }

  // This hashes the same fields as equals, so any field added to one must be added to the other.
  // For example, id 5 starts the result at 5, and the title step then gives 155 plus the title's
  // hash.
  override fun hashCode(): Int {
    var result = id
    result = 31 * result + title.hashCode()
    result = 31 * result + created.hashCode()
    result = 31 * result + username.hashCode()
    result = 31 * result + userId
    result = 31 * result + upvotes
    result = 31 * result + downvotes
    result = 31 * result + totalComments
    result = 31 * result + shares
    result = 31 * result + views
    result = 31 * result + (statusText?.hashCode() ?: 0)
    return result
  }

  // @Transient makes the JVM field transient, so Java serialization skips it and Gson excludes it
  // by default.
  @Transient
  var liveState: LiveState? = null

  // Each call replaces the previous LiveState rather than merging with it.
  fun setState(stateLiveData: LiveData<ItemState?>) {
    liveState = LiveState(stateLiveData)
  }

  // LiveState is an inner class, so its map lambdas read the enclosing item's upvotes and
  // downvotes at the moment each state emission arrives.
  inner class LiveState(
    val state: LiveData<ItemState?>,
  ) {

    // The vote texts are refreshed on every state change but always show this item's own counts
    @Ignore
    val upVotes = state.map { upvotes.formatCompactCount() }

    @Ignore
    val downVotes = state.map { downvotes.formatCompactCount() }

  }
}
