/*
 * Keeps per-user state in the database through an ItemDao: votes, bookmarks and comment flags for
 * items and comments, plus reports, mentions, notification states and per-type action limits. A
 * vote change first edits the vote counts on the passed Item or Comment objects, then saves a
 * state entity for them. For items, the bookmark flag also decides whether an item record is
 * created or refreshed. grantAction and reverseAction share one Mutex, so each read-modify-write
 * of a limit row runs without interleaving. Limit rows are looked up by the DialogType ordinal.
 */
package state

import androidx.lifecycle.LiveData
import app.dao.ItemDao
import app.database.LogAction
import app.db.ActionEntity
import app.db.CommentStateEntity
import app.db.DialogLimits
import app.db.ItemEntity
import app.db.ItemStateEntity
import app.db.MentionEntity
import app.db.NotificationStateEntity
import app.db.ReportEntity
import app.settings.RemoteConfigPrefs
import app.user.UserUtil
import util.max
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.rc.DialogType
import logging.Logger2
import kotlinx.coroutines.sync.Mutex
import java.util.Date

class StateDBManager(
    private val stateDAO: ItemDao
) {
    /**
     * Held by grantAction and reverseAction for the whole read-modify-write of a limit row.
     * Without it, two coroutines could read the same amount and each save their own decrement of
     * it.
     */
    private val mutex = Mutex()

    suspend fun insertCommentState(commentState: CommentStateEntity) = stateDAO.insertCommentState(commentState)

    suspend fun countByNotification(notification: String) = stateDAO.countByNotification(notification)

    suspend fun getReportState(url: String): ReportEntity? {
        return stateDAO.isReported(url)
    }

    fun getAllItemActions() = stateDAO.getAllItemActions()

    suspend fun getLimitCount() = stateDAO.getLimitCount()

    /**
     * Passes the cap straight to the DAO's keepMentions and returns its Int result unchanged.
     */
    suspend fun trimMentions(max: Int): Int {
        return stateDAO.keepMentions(max)
    }

    suspend fun sizeMentions() = stateDAO.sizeMentions()

    /**
     * Undoes the vote recorded in state on post's counts: true removes one upvote, false removes
     * one downvote, and null changes nothing. max keeps a count of 0 at 0. state.voted is left as
     * it is; the callers overwrite it.
     */
    fun revertCommentVote(state: CommentStateEntity, post: Comment) {
        state.voted?.let {
            if (it) {
                post.upvotes = max(post.upvotes - 1, 0)
            } else {
                post.downvotes = max(post.downvotes - 1, 0)
            }
        }
    }

    /**
     * Item counterpart of revertCommentVote, with the same rules and the same clamp at zero.
     */
    fun revertItemVote(state: ItemStateEntity, item: Item) {
        state.voted?.let {
            if (it) {
                item.upvotes = max(item.upvotes - 1, 0)
            } else {
                item.downvotes = max(item.downvotes - 1, 0)
            }
        }
    }

    /**
     * Adds amount back onto the stored limit row for dialogType and saves it. If no row exists,
     * nothing happens. Exceptions are logged, not thrown, so the mutex unlock below is still
     * reached.
     */
    suspend fun reverseAction(dialogType: DialogType, amount: Int) {
        mutex.lock()
        try {
            getLimitByType(dialogType)?.also {
                it.addAmount(amount)
                saveLimitAction(it)
            }
        }catch (e: Exception) {
            Logger2.error(e)
        }
        mutex.unlock()
    }

    /**
     * A null item is ignored. Each non-null flag overwrites the stored one. voted takes precedence
     * over resetVote. Example: stored voted=true with 10 upvotes, then a call with voted=false
     * leaves 9 upvotes, adds one downvote and stores voted=false.
     */
    suspend fun changeItemVote(
        item: Item?,
        bookmarked: Boolean? = null,
        voted: Boolean? = null,
        resetVote: Boolean? = null,
        commented: Boolean? = null
    ) {
        item ?: return
        val imageState = getItemState(item.id) ?:ItemStateEntity(item.id)
        Logger2.debug("imageState: change vote: OLD: $imageState")
        bookmarked?.let {
            imageState.bookmarked = it
        }
        commented?.let {
            imageState.commented = it
        }
        // The old vote is reverted first, so changing a vote never counts twice.
        voted?.let {
            // either overwrite or set:
            revertItemVote(imageState, item)
            if (it) {
                item.upvotes += 1
            } else {
                item.downvotes += 1
            }
            imageState.voted = it
        } ?: resetVote?.takeIf { it == true }?.let {
            // cancel vote:
            revertItemVote(imageState, item)
            imageState.voted = null
        }
        imageState.created = Date()

        val id = insertItemState(imageState)

        Logger2.debug("imageState: change vote: NEW: $imageState inserted:$id")

        // The remote-config counter grows only when the insert reports a positive row id.
        if (id != null && id > 0) {
            RemoteConfigPrefs.itemsVoted.let {
                it.set(it.get() + 1)
            }
        }

        // A bookmarked item gets a stored item action if it has none; an unbookmarked item that
        // already has one gets its new counts.
        val postAction = getItemAction(item.id)
        // An item record is created only if the item is bookmarked and has none yet. It is
        // refreshed only if the item is not bookmarked and a record exists.
        if (imageState.bookmarked == true) {
            if (postAction == null) {
                // create new action
                saveItemAction(ItemMapper.toEntity(item))
            }
        } else {
            if (postAction != null) {
                // update the stored action:
                updateItemAction(ItemMapper.toEntity(item))
            }
        }
    }

    /**
     * Works like changeItemVote, but the vote applies to post.first. The optional second Comment
     * is then given the same counts, so both copies show equal numbers.
     */
    suspend fun changeCommentVote(
        post: Pair<Comment, Comment?>,
        voted: Boolean? = null,
        resetVote: Boolean? = null
    ) {

        val commentId = post.first.id
        val state = getCommentState(commentId) ?:CommentStateEntity(commentId)
        Logger2.debug("CommentState: change vote: OLD: $state")

        voted?.let {
            // either overwrite or set:
            revertCommentVote(state, post.first)
            if (it) {
                post.first.upvotes += 1
            } else {
                post.first.downvotes += 1
            }
            state.voted = it
        } ?: resetVote?.takeIf { it == true }?.let {
            // cancel vote:
            revertCommentVote(state, post.first)
            state.voted = null
        }
        post.second?.also {
            it.upvotes = post.first.upvotes
            it.downvotes = post.first.downvotes
        }
        state.created = Date()

        insertCommentState(state).also {
            Logger2.debug("commentState: change vote: NEW: $state inserted:$it")
            if (it != null && it > 0) {
                RemoteConfigPrefs.commentsVoted.let {
                    it.set(it.get() + 1)
                }
            }
        }
    }

    /**
     * Decides whether one more action of dialogType may happen and, if so, uses it up. Premium
     * users and limits of -1 pass without any database access. Otherwise it creates or resets the
     * limit row under the mutex and then checks it. Any exception is logged and grants the action.
     */
    suspend fun grantAction(dialogType: DialogType): Boolean {
        val limitConfig = RemoteConfigPrefs.limitsConfig
        val limit = when (dialogType) {
            DialogType.LIMIT_DOWNLOAD -> {
                limitConfig.dailyDownloadLimit
            }

            DialogType.LIMIT_BOOKMARK -> {
                limitConfig.bookmarkLimit
            }

            DialogType.LIMIT_GIFCOMMENT -> {
                limitConfig.dailyGifCommentLimit
            }

            DialogType.LIMIT_SHARE -> {
                // A missing share limit counts as -1, which means unlimited.
                limitConfig.dailyShareLimit ?: -1
            }
            else -> -1
        }
        // when not limited, granting is always true, so return without db calls:
        if (UserUtil.isPremium() || limit == -1) {
            return true
        }
        mutex.lock()
        var result: Boolean
        try {
            var lim: ActionEntity? = getLimitByType(dialogType)
            // A missing or depleted row is replaced by a fresh one. It is then read back, so the
            // rest of the method works on the stored values.
            if (lim == null || lim.isDepleted()) {
                // Create a new limit action:
                val actionEntity = when (dialogType) {
                    DialogType.LIMIT_DOWNLOAD -> {
                        ActionEntity(
                            dialogType,
                            limitConfig.dailyDownloadLimit
                        )
                    }
                    // Bookmark rows start at 0, because their amount is an extra allowance added
                    // on top of bookmarkLimit.
                    DialogType.LIMIT_BOOKMARK -> {
                        ActionEntity(
                            dialogType,
                            0
                        )
                    }
                    DialogType.LIMIT_GIFCOMMENT -> {
                        ActionEntity(
                            dialogType,
                            limitConfig.dailyGifCommentLimit
                        )
                    }
                    else -> {
                        ActionEntity(
                            DialogType.LIMIT_SHARE,
                            limitConfig.dailyShareLimit ?: -1
                        )
                    }
                }
                saveLimitAction(actionEntity)

                lim = getLimitByType(dialogType)
                Logger2.debug("Limit: CREATED daily ${lim?.type?.name} updated to: ${lim?.amount} / ${lim?.type?.let { DialogLimits.getLimit(it) } }")
            } else {
                // Runs at most once per day per row. Non-bookmark types have their amount reset to
                // the configured limit. Bookmark rows only get a new timestamp, so any unused
                // extra allowance carries over.
                if (!lim.isUpdatedToday()) {
                    if (dialogType != DialogType.LIMIT_BOOKMARK) {
                        // UPDATE daily counter
                        lim.amount = DialogLimits.getLimit(lim.type) ?: -1
                        Logger2.debug("Limit: RESET daily ${lim.type.name} updated to: ${lim.amount}")
                    }
                    lim.updated = Date()
                    saveLimitAction(lim)
                }
            }
            val action = lim
            if (action == null) {
                // If the row could not be read back, the action is granted.
                Logger2.warning("Could not update actions in DB! (unlimited access now)")
                result = true
            } else {
                // Example: bookmarkLimit 20, extra amount 3 and 22 saved bookmarks give max 23,
                // and 22 < 23 grants the action. Since the amount is above 0, the decremented row
                // is saved.
                if (dialogType == DialogType.LIMIT_BOOKMARK) {
                    val saved = getLimitCount()
                    val max = action.amount + limitConfig.bookmarkLimit
                    result = saved < max

                    // reduce the extra limit:
                    if (action.amount > 0) {
                        saveLimitAction(action.decrementAmount())
                    }
                    Logger2.debug("Limit: REACHED bookmark: $result maxBookmarks: $max bookmarksSaved: $saved extra: ${action.amount}")

                } else {
                    // An exhausted row refuses the action without saving. Otherwise one unit is
                    // used up and saved.
                    if (action.isExhausted()) {
                        Logger2.debug("Limit: REACHED daily ${action.type.name} updated to: ${action.amount} / ${DialogLimits.getLimit(action.type)}")
                        result = false
                    } else {
                        // we lower the amount here
                        saveLimitAction(action.decrementAmount())
                        Logger2.debug("Limit: UPDATED daily ${action.type.name} updated to: ${action.amount}")
                        result = true
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.error(e)
            // Errors grant the action, so a database failure never blocks the user.
            result = true
        }
        mutex.unlock()
        return result
    }

    /**
     * Does nothing if liveState is already set. Otherwise it attaches the live state and adds each
     * logged action's vote deltas to the counts, clamped at zero. Example: 5 upvotes with deltas
     * -1 and +2 ends at 6, and 0 upvotes with a delta of -1 stays 0.
     */
    suspend fun injectCommentLiveState(post: Comment) {
        if (post.liveState != null) {
            return
        }
        post.state = getCommentLiveState(post.id)

        getCommentActions(post.id).forEach {
            if (it.upvotes != 0) {
               post.upvotes = (post.upvotes + it.upvotes).coerceAtLeast(0)
            }
            if (it.downvotes != 0) {
                post.downvotes = (post.downvotes + it.downvotes).coerceAtLeast(0)
            }
        }
    }

    suspend fun saveLimitAction(action: ActionEntity) {
        stateDAO.saveLimit(action)
    }

    suspend fun getLimitById(elementId: Int) = stateDAO.getLimitById(elementId)

    /**
     * The enum ordinal serves as the row id. Reordering DialogType entries would make stored rows
     * belong to other types.
     */
    suspend fun getLimitByType(dialogType: DialogType) = getLimitById(dialogType.ordinal)

    suspend fun getCommentActions(elementId: Int): List<LogAction> = stateDAO.getCommentActions(elementId)

    /**
     * Not suspending; the DAO hands back a query object that injectCommentLiveState stores on the
     * comment.
     */
    fun getCommentLiveState(elementId: Int) = stateDAO.getCommentLiveState(elementId)

    suspend fun getCommentState(elementId: Int) = stateDAO.getCommentState(elementId)

    suspend fun getItemAction(elementId: Int) = stateDAO.getItemAction(elementId)

    /**
     * Unlike getItemAction, this goes through the DAO's getItemActionAsync.
     */
    suspend fun getItemActionList(elementId: Int) = stateDAO.getItemActionAsync(elementId)

    fun getLiveActionLog() = stateDAO.getLiveMentions()

    /**
     * Returns LiveData, so observers get updates for this notification id.
     */
    fun getNotificationState(notificationId: String): LiveData<NotificationStateEntity> = stateDAO.getNotificationStateLive(notificationId)

    suspend fun findNotificationState(url: String): NotificationStateEntity? = stateDAO.findNotificationState(url)

    fun getLiveReports() : LiveData<List<ReportEntity>> = stateDAO.getLiveReports()

    fun getItemLiveState(elementId: Int) = stateDAO.getState(elementId)

    suspend fun getItemState(elementId: Int) = stateDAO.getItemState(elementId)

    suspend fun insertItemState(imageState: ItemStateEntity) = stateDAO.insertItemState(imageState)

    /**
     * Used by changeItemVote to refresh the stored record of an item that is not bookmarked.
     */
    suspend fun updateItemAction(itemAction: ItemEntity) {
        stateDAO.updateItem(itemAction)
    }

    /**
     * Mentions saved here can be trimmed later with trimMentions.
     */
    suspend fun saveActionLog(element: MentionEntity) {
        stateDAO.insertMention(element)
    }

    suspend fun updateNotificationState(state: NotificationStateEntity) {
        stateDAO.updateNotificationState(state)
    }

    suspend fun saveReport(report: ReportEntity) {
        stateDAO.insertReport(report)
    }

    /**
     * Used by changeItemVote to create the record for a newly bookmarked item.
     */
    suspend fun saveItemAction(itemAction: ItemEntity) {
        stateDAO.insertItem(itemAction)
    }

    suspend fun saveNotificationState(state: NotificationStateEntity) {
        stateDAO.insertNotificationState(state)
    }
}
