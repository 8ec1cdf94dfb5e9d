/*
 * Stores per-user state in a Room database: cached items, notification, comment and item states,
 * mentions, reports, and limit Action rows keyed by dialog type. Most members are abstract
 * queries, and the default methods and top-level extensions build logic on top of them.
 * checkAndConsumeLimit and setActionLimitValue read and rewrite Action rows while holding the
 * shared dbLimitsMutex, so limit checks from different callers run one at a time. changeItemVote
 * and changeCommentVote undo any earlier vote on the in-memory object before applying the new one.
 * They then save the state row and bump a counter in Settings when the save returns a positive
 * value.
 */
package com.ixrito.core.data.db.state

import androidx.lifecycle.LiveData
import androidx.room.Dao
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.util.UserUtil
import com.ixrito.core.data.db.log.model.LogAction
import com.ixrito.core.data.db.state.model.Action
import com.ixrito.core.data.db.state.model.CommentState
import com.ixrito.core.data.db.state.model.ItemDB
import com.ixrito.core.data.db.state.model.ItemState
import com.ixrito.core.data.db.state.model.Mention
import com.ixrito.core.data.db.state.model.NotificationState
import com.ixrito.core.data.db.state.model.Report
import com.ixrito.core.data.db.state.model.limitFor
import timber.log.Timber
import java.util.Date
import com.ixrito.app.Settings
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.util.ext.maxInt
import kotlinx.coroutines.sync.Mutex

@Dao
interface StateDAO {

    /*===========================================================================
    Items
    ============================================================================*/

    suspend fun getItemByKey(key: String): NotificationState?

    suspend fun getItemById(id: Int): ItemDB?

    suspend fun getAllItems(): List<ItemDB>

    suspend fun getItemState(itemId: Int): ItemState?

    fun observeItemByKey(key: String): LiveData<NotificationState?>

    fun observeItemsByType(type: Int): LiveData<ItemState?>

    suspend fun deleteItemByKey(key: String)

    suspend fun insertItem(item: ItemDB)

    suspend fun updateItem(item: ItemDB)

    suspend fun deleteAllItems()

    suspend fun getItemCount(type: String): Int

    /*===========================================================================
    Notifications
    ============================================================================*/

    suspend fun getMentionCount(id: Int): Int

    suspend fun insertNotificationState(state: NotificationState)

    suspend fun updateNotificationState(state: NotificationState)

    suspend fun deleteNotificationsById(id: Int)

    suspend fun getNotificationCount(id: Int): Int

    fun observeAllNotifications(): LiveData<List<NotificationState>>

    /*===========================================================================
    Comments
    ============================================================================*/

    fun observeCommentState(id: Int): LiveData<CommentState?>

    suspend fun getCommentState(id: Int): CommentState?

    suspend fun deleteCommentState(id: Int)

    suspend fun getReportCount(id: Int): Int

    /**
     * changeCommentVote treats a returned value above zero as a successful write.
     */
    suspend fun saveCommentStateRecord(state: CommentState): Long

    /**
     * changeItemVote treats a returned value above zero as a successful write.
     */
    suspend fun saveItemState(itemState: ItemState): Long

    suspend fun saveMention(mention: Mention)

    fun observeMentions(): LiveData<List<Mention>>

    suspend fun saveReport(report: Report)

    fun observeAllReports(): LiveData<List<Report>>

    /*===========================================================================
    Actions
    ============================================================================*/

    fun observeAllActions(): LiveData<List<Action>>

    /**
     * checkAndConsumeLimit reads the returned Long as the number of bookmarks currently saved.
     */
    suspend fun deleteBookmarkActions(): Long

    // Actions are stored by the ordinal of their dialog type
    suspend fun getActionByType(type: DialogType): Action? = getActionByTypeId(type.ordinal)

    suspend fun getActionByTypeId(typeId: Int): Action?

    suspend fun saveAction(action: Action)

    /**
     * Supplies the vote deltas that applyVoteCounts adds onto a comment.
     */
    suspend fun getLogActionsByItemId(id: Int) : MutableList<LogAction>

    /**
     * Runs at most once per Comment object, because a non-null liveState means the state was
     * already attached. Otherwise it attaches the observed comment state and adds each logged vote
     * delta, never letting a counter fall below zero. For example, 3 upvotes with a logged delta
     * of -5 end at 0.
     */
    suspend fun applyVoteCounts(comment: Comment) {
        if (comment.liveState != null) {
            return
        }

        comment.setState(observeCommentState(comment.id))

        val comActions = getLogActionsByItemId(comment.id)

        for(action in comActions) {
            if(action.upvotes != 0) {
                comment.upvotes = (comment.upvotes+action.upvotes).coerceAtLeast(0)
            }
            if(action.downvotes != 0) {
                comment.downvotes = (comment.downvotes+action.downvotes).coerceAtLeast(0)
            }
        }
    }

    /**
     * Adds value to the stored counter through increment while holding dbLimitsMutex, and writes
     * nothing when no row exists. Exceptions are logged at debug level and do not propagate. It
     * must not be called while the mutex is already held, because a kotlinx Mutex is not
     * reentrant.
     */
    suspend fun setActionLimitValue(type: DialogType, value: Int) {
        dbLimitsMutex.lock()
        try {
            getActionByType(type)?.let { action ->
                action.increment(value)
                saveAction(action)
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
        dbLimitsMutex.unlock()
    }

    // Returns false once the limit of the given type is reached; on errors access stays allowed
    suspend fun checkAndConsumeLimit(type: DialogType): Boolean {
        var result = true

        val config = RemoteConfigManager.limits

        // Only the four LIMIT_ types have a configured limit. Any other type yields null and is
        // allowed at once below.
        val limitValue = when(type) {
            DialogType.LIMIT_SHARE -> {
                config.dailyShareLimit
            }
            DialogType.LIMIT_DOWNLOAD -> {
                config.dailyDownloadLimit
            }
            DialogType.LIMIT_BOOKMARK -> {
                config.bookmarkLimit
            }
            DialogType.LIMIT_GIFCOMMENT -> {
                config.dailyGifCommentLimit
            }
            else -> null
        }

        // A set user flag, a missing limit or -1 all mean unlimited, and no row is read or
        // written.
        if(UserUtil.isFlagSet() || limitValue == null || limitValue == -1) return true

        dbLimitsMutex.lock()
        try {
            var action = getActionByType(type)

            // A missing row, or one whose amount is -1, is replaced by a fresh row and then
            // re-read so the checks below use the stored version. Daily types start at their
            // configured limit, and bookmarks start with 0 extra slots.
            if (action == null || action.isAmountMinusOne) {
                val newAction = when (type) {
                    DialogType.LIMIT_DOWNLOAD -> {
                        Action(DialogType.LIMIT_DOWNLOAD, config.dailyDownloadLimit)
                    }
                    DialogType.LIMIT_BOOKMARK -> {
                        Action(DialogType.LIMIT_BOOKMARK, 0)
                    }
                    DialogType.LIMIT_GIFCOMMENT -> {
                        Action(DialogType.LIMIT_GIFCOMMENT, config.dailyGifCommentLimit)
                    }
                    DialogType.LIMIT_SHARE -> {
                        Action(DialogType.LIMIT_SHARE, config.dailyShareLimit ?: -1)
                    }
                    else -> {
                        Action(DialogType.LIMIT_SHARE, config.dailyShareLimit ?: -1)
                    }
                }
                saveAction(newAction)

                action = getActionByType(type)

                Timber.d("Limit: CREATED daily ${action?.type?.name} updated to: ${action?.amount} / ${action?.type?.let { it.limitFor() }}")

            } else if (!action.isUpdatedToday()) {

                // Daily counters refill to their limit on the first check of a new day. The
                // bookmark amount holds extra slots and carries over.
                if(type != DialogType.LIMIT_BOOKMARK)
                {
                    action.amount = action.type.limitFor() ?: -1
                    Timber.d("Limit: RESET daily ${action.type.name} updated to: ${action.amount}")

                }

                action.updated = Date()
                saveAction(action)
            }

            // If the re-read failed, result stays true.
            if(action == null) {
                Timber.e("Could not update actions in DB! (unlimited access now)")
            } else if(type == DialogType.LIMIT_BOOKMARK) {
                val bookmarksSaved = deleteBookmarkActions()
                val extra = action.amount
                val bookmarksTotal = bookmarksSaved
                val max = config.bookmarkLimit
                // Worked example: a base limit of 10 and 2 extras give 12. With 10 saved there is
                // room, and one extra is consumed through decrement. With 12 saved the call
                // returns false. With 5 saved nothing is consumed.
                val maxBookmarks = extra+max

                val hasRoom = bookmarksTotal < maxBookmarks

                // One extra slot is used up only when the base limit is reached and there is
                // still room thanks to the extras.
                if(hasRoom && bookmarksTotal >= max && action.amount > 0)
                {
                    val newAction = action.decrement()
                    saveAction(newAction)
                }

                Timber.d("Limit: REACHED bookmark: $hasRoom maxBookmarks: $maxBookmarks bookmarksSaved: $bookmarksSaved extra: ${action.amount}")
                result = hasRoom
            } else if(action.isExhausted) {
                result = false
                Timber.d("Limit: REACHED daily ${action.type.name} updated to: ${action.amount} / ${action.type.limitFor()}")

            } else {
                val newAction = action.decrement()
                saveAction(newAction)
                Timber.d("Limit: UPDATED daily ${action.type.name} updated to: ${action.amount}")
            }

        } catch (e: Exception) {
            Timber.d(e)
        }
        // Any Exception inside the block is logged and leaves result as it was, so this unlock is
        // reached in that case.
        dbLimitsMutex.unlock()

        return result

    }
}

/**
 * This single top-level lock is shared by every StateDAO instance. It serializes the
 * read-modify-write of Action rows done by the two limit methods.
 */
val dbLimitsMutex = Mutex()

/**
 * A null item makes this a no-op.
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

    // A missing row starts from a fresh ItemState. Bookmark and commented change only when their
    // argument is non-null.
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
    // Each save returning a positive value adds one to itemsVoted, including saves that only
    // change a bookmark.
    if (inserted != null && inserted > 0L) {
        Settings.itemsVoted.set(Settings.itemsVoted.valueOrDefault + 1)
    }
    // keep the stored item in sync with the bookmark flag
    val db = getItemById(id)
    // A stored row is inserted only when the item is bookmarked and has no row yet. Otherwise an
    // existing row is overwritten with the current fields.
    if (imageState.bookmark == true) {
        if (db == null) {
            insertItem(item.toItemDB())
        }
    } else {
        if (db != null) updateItem(item.toItemDB())
    }
}

/**
 * comment.first is the object whose counts change. comment.second, when present, receives a copy
 * of the resulting counts so both stay in step. It follows the same revert-then-apply flow and
 * counter bump as changeItemVote.
 */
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
    comment.second?.run {
        upvotes = c.upvotes
        downvotes = c.downvotes
    }
    commentState.creationDate = Date()
    val inserted = saveCommentStateRecord(commentState)
    Timber.d("commentState: change vote: NEW: $commentState inserted:$inserted")
    if (inserted != null && inserted > 0L) {
        Settings.commentsVoted.set(Settings.commentsVoted.valueOrDefault + 1)
    }
}

/**
 * Takes the vote recorded in state back off the matching counter: true means an upvote, false a
 * downvote, and null changes nothing. It runs before the new vote is added, so a repeated vote is
 * not counted twice.
 */
private fun revertCommentVote(state: CommentState, comment: Comment) {
    if (state.voted != null) when (state.voted) {
        true -> {
            comment.upvotes = (comment.upvotes - 1).maxInt(0)
        }
        else -> {
            comment.downvotes = (comment.downvotes - 1).maxInt(0)
        }
    }
}

/**
 * Item counterpart of revertCommentVote, with the same rules.
 */
private fun revertItemVote(state: ItemState, item: Item) {
    if (state.voted != null) when (state.voted) {
        true -> {
            item.upvotes = (item.upvotes - 1).maxInt(0)
        }
        else -> {
            item.downvotes = (item.downvotes - 1).maxInt(0)
        }
    }
}

/**
 * Arguments are positional and must follow the order of ItemDB's constructor. Enums are stored as
 * ordinals, a null type as 0 and tags as their names, so reordering those enums changes what
 * stored rows mean.
 */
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
