/*
 * Supplies small function objects for the detail view holder: predicates and mappers that turn
 * LiveData values (loading state, item, comment text, item state) into flags or derived LiveData,
 * and action callbacks that forward to DetailViewHolder. Several predicates combine per-item
 * fields with RemoteConfigPrefs settings or UserUtil roles, so results depend on those values at
 * evaluation time. The two suspend helpers at the end must be called from a coroutine, and
 * MentionSaver switches to Main only for its view updates.
 */
package app.ui.detail

import android.text.Editable
import android.view.View
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.binding.moveCursorToEnd
import app.db.ItemStateEntity
import app.db.MentionEntity
import app.settings.RemoteConfigPrefs
import app.user.UserUtil
import app.util.setIfChanged
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.source.BaseDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object LoadingStateFilter : Function<Pair<BaseDataSource.STATE?, Any?>, Boolean> {
        /**
         * The second element is ignored; only a first element equal to LOADING gives true, and
         * null gives false.
         */
        override fun apply(input: Pair<BaseDataSource.STATE?, Any?>) = input.first == BaseDataSource.STATE.LOADING

    }

object ItemIdentityMapper : (Item?) -> Item? {
        override fun invoke(item: Item?): Item? = item
    }

class CommentLengthValidator : Function<Pair<String?, String?>, Boolean> {
        /**
         * With a minimum of 5 and a maximum of 100, "hi" plus an empty second part fails, "hi"
         * plus a non-empty second part passes, and 101 characters fail either way.
         */
        override fun apply(input: Pair<String?, String?>): Boolean {
            // Null text counts as zero characters.
            val charCount = input.first?.length ?: 0
            val hasLink = !input.second.isNullOrEmpty()
            // Too short is allowed when the second part is present; too long never is.
            return (charCount >= RemoteConfigPrefs.minCommentCharacters || hasLink) && charCount <= RemoteConfigPrefs.maxCommentCharacters
        }
    }

class ItemIdMatcher : Function<Pair<Any?, Item?>, Boolean> {
        /**
         * A null item yields a null id, so only a null first element matches it.
         */
        override fun apply(input: Pair<Any?, Item?>): Boolean = input.first == input.second?.id
    }

class CommentsMapper : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        // The input must be an Item or null, since any other type makes the cast throw
        // ClassCastException.
        return (input as Item?)?.comments
    }
}

class CommentsAllowedFilter : Function<Item?, Boolean> {
    override fun apply(input: Item?) =
        input?.commentsAllowed == true && RemoteConfigPrefs.isCommentsAllowed
}

object ImageItemLiveDataFactory : (Pair<Boolean?, Item?>) -> LiveData<Item?> {
        /**
         * When the flag is not true, the block emits nothing and the LiveData never gets a value.
         */
        override fun invoke(c: Pair<Boolean?, Item?>) = liveData {
            if (c.first == true) {
                emit(c.second)
            }
        }
    }

object StaticContentLiveDataFactory : (Pair<Boolean?, Item?>) -> LiveData<Item?> {
        override fun invoke(c: Pair<Boolean?, Item?>) = liveData {
            // Unlike the image factory, a null item is not emitted even when the flag is true.
            if (c.first == true && c.second != null) {
                emit(c.second)
            }
        }
    }

object ItemUserLevelMapper : (Item?) -> Level? {
        override fun invoke(item: Item?): Level? = item?.userLevel
    }

object ItemPassthroughMapper : (Item?) -> Item? {
        override fun invoke(item: Item?): Item? = item
    }

object ImageStateFactory : (Item?) -> LiveData<ItemStateEntity> {
    override fun invoke(item: Item?) = liveData {
        // Forwards every update of the item's state LiveData, and if any link in the chain is
        // null, nothing is ever emitted.
        item?.liveState?.state?.let { emitSource(it) }
    }
}

object ReadyStateMapper : (ItemStateEntity?) -> Boolean {
    /**
     * An unauthenticated user always gets false, even for a bookmarked item.
     */
    override fun invoke(e1: ItemStateEntity?) =
        UserUtil.isAuthenticatedUser && e1?.bookmarked == true
}

object ReportEnabledMapper : Function<Pair<Boolean?, Boolean?>, Boolean> {
    override fun apply(input: Pair<Boolean?, Boolean?>) =
        if (input.first == true) (UserUtil.isAdmin || UserUtil.isModerator) && input.second == true else false
}

class RefreshItemAction(private val owner: DetailViewHolder) : () -> Unit {
    override fun invoke() {
        owner.refreshItem()
    }
}

class ShowUserByIdAction(private val owner: DetailViewHolder) : (Int?, View?) -> Unit {
    override fun invoke(id: Int?, view: View?) = owner.showUserById(id, view)
}

class BlockUserDialogAction(private val owner: DetailViewHolder) :
    (Int, String, Boolean) -> Unit {
    override fun invoke(userId: Int, nickname: String, blocked: Boolean) {
        owner.blockUserDialog(userId, nickname, blocked)
    }
}

class AdminDeleteCommentAction(private val owner: DetailViewHolder) : (Int) -> Unit {
    override fun invoke(id: Int) {
        owner.adminDeleteComment(id)
    }
}

class AdminBanUserAction(private val owner: DetailViewHolder) : (Int) -> Unit {
    override fun invoke(id: Int) {
        owner.adminBanUser(id)
    }
}

class ReportUserAction(private val owner: DetailViewHolder) : (Comment) -> Unit {
    override fun invoke(comment: Comment) {
        owner.showReportUser(comment)
    }
}

class CommentVoteAction(private val owner: DetailViewHolder) :
    (Comment, Boolean?, Boolean?) -> Unit {
    override fun invoke(comment: Comment, isDown: Boolean?, isUp: Boolean?) {
        owner.commentVote(comment, isDown, isUp)
    }
}

class CommentReportRefresher(private val owner: DetailViewHolder) {
        suspend fun refresh() {
            // Waits 500 ms, then reloads, and a null adapter skips the reload while the bottom
            // sheet state is still updated.
            delay(500)
            owner.pagingAdapter?.refresh()
            owner.updateBottomSheetState()
        }
    }

class MentionSaver(
    private val owner: DetailViewHolder,
    private val id: Int,
    private val nick: String,
    private val text: String
) {
        suspend fun save() {
            // Runs on the caller's dispatcher, and if it throws, none of the UI updates below
            // happen.
            owner.detailViewModel.commentRepository().saveMention(MentionEntity(id, nick))
            withContext(Dispatchers.Main) {
                owner.commentInputLD.setIfChanged(text)
                owner.commentInput?.apply {
                    setText(Editable.Factory().newEditable(text))
                    requestFocus()
                    // Placed after setText so the cursor lands after the new text.
                    moveCursorToEnd()
                }

                // Opens the comments only when the bottom sheet is not already expanded.
                if (!owner.isBottomSheetExpanded()) owner.onCommentsOpened()
            }
        }
    }
