package com.ixrito.core.data.db.state

import com.ixrito.app.Settings
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.util.ext.maxInt
import com.ixrito.core.data.db.state.model.CommentState
import com.ixrito.core.data.db.state.model.ItemDB
import com.ixrito.core.data.db.state.model.ItemState
import kotlinx.coroutines.sync.Mutex
import timber.log.Timber
import java.util.Date

val mutex = Mutex()

/**
 * Null arguments leave their part unchanged; a null item does nothing.
 */
suspend fun StateDAO.changeItemVote(
    item: Item?,
    bookmark: Boolean?,
    vote: Boolean?,
    clearVote: Boolean?,
    commented: Boolean?,
) {
    item ?: return
    val id = item.id

    val imageState = getItemState(item.id) ?: ItemState(item.id)
    Timber.d("imageState: change vote: OLD: $imageState")
    bookmark?.run { imageState.bookmark = this }
    commented?.run { imageState.commented = this }
    when {
        vote != null -> {
            revertItemVote(imageState, item)
            if (vote) item.upvotes += 1 else item.downvotes += 1
            imageState.voted = vote
        }
        clearVote == true -> {
            revertItemVote(imageState, item)
            imageState.voted = null
        }
    }
    imageState.creationDate = Date()
    val inserted = saveItemState(imageState)
    Timber.d("imageState: change vote: NEW: $imageState inserted:$inserted")
    // The voted counter grows only when the save returns a positive value.
    if (inserted != null && inserted > 0L) {
        Settings.itemsVoted.value = Settings.itemsVoted.value + 1
    }
    // keep the stored item in sync with the bookmark flag
    val db = getItemById(id)
    // An unbookmarked item that is already stored gets its new counts. A bookmarked one is
    // inserted only if absent.
    if (imageState.bookmark == true) {
        if (db == null) {
            insertItem(item.toItemDB())
        }
    } else {
        if (db != null) update(item.toItemDB())
    }
}

suspend fun StateDAO.changeCommentVote(comment: Pair<Comment, Comment?>, vote: Boolean?, clearVote: Boolean?) {
    val c = comment.first
    val commentState = getCommentState(c.id) ?: CommentState(c.id)
    Timber.d("CommentState: change vote: OLD: $commentState")
    when {
        vote != null -> {
            revertCommentVote(commentState, c)
            if (vote) c.upvotes += 1 else c.downvotes += 1
            commentState.voted = vote
        }
        clearVote == true -> {
            revertCommentVote(commentState, c)
            commentState.voted = null
        }
    }
    // The second comment, if any, takes the first one's new counts.
    comment.second?.run {
        upvotes = c.upvotes
        downvotes = c.downvotes
    }
    commentState.creationDate = Date()
    val inserted = saveCommentState(commentState)
    Timber.d("commentState: change vote: NEW: $commentState inserted:$inserted")
    if (inserted != null && inserted > 0L) {
        Settings.commentsVoted.value = Settings.commentsVoted.value + 1
    }
}

/**
 * Undoes the vote recorded in the state on the counts only. Setting voted is left to the caller.
 */
private fun revertCommentVote(c: CommentState, comment: Comment) {
    if (c.voted != null) when (c.voted) {
        true -> {
            comment.upvotes = maxInt(comment.upvotes - 1, 0)
        }
        else -> {
            comment.downvotes = maxInt(comment.downvotes - 1, 0)
        }
    }
}

private fun revertItemVote(c: ItemState, comment: Item) {
    if (c.voted != null) when (c.voted) {
        true -> {
            comment.upvotes = maxInt(comment.upvotes - 1, 0)
        }
        else -> {
            comment.downvotes = maxInt(comment.downvotes - 1, 0)
        }
    }
}

fun Item.toItemDB(): ItemDB = ItemDB(
    id,
    type?.ordinal ?: 0,
    ratio,
    url,
    thumbUrl,
    animatedThumbUrl,
    shareUrl,
    userAvatarUrl,
    title,
    created,
    username,
    userId,
    userLevel.ordinal,
    tags.map { it.name },
    commentsAllowed,
    upvotes,
    downvotes
)
