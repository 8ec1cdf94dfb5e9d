/*
 * Shows a paged list of comments in which each row holder is a PrimaryCommentViewModel that also
 * acts as its own lifecycle owner. onCreateViewHolder inflates an async_comment shell and then
 * asynchronously inflates the real row layout into it, wiring the resulting binding to the holder.
 * onBindViewHolder subscribes to the holder's vote and action event streams and routes each event
 * to one of the constructor callbacks, then hands the comment to the holder. Vote events become a
 * nullable Boolean target and are reported together with the holder's current voted state.
 */
package app.ui.detail

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import app.base.LifecyclePagingAdapter
import app.databinding.ProfileDetailBinding
import app.databinding.UserItemBinding
import logging.Logger2
import app.ui.detail.CommentViewModel.PrimaryCommentViewModel
import app.util.asyncInflate
import app.util.inflateToViewGroup
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Comment

open class CommentAdapter2<T : ViewDataBinding>(
    private val pageShownAndTransitionFinished: LiveData<Boolean>,
    private val bottomSheetState: LiveData<Int>,
    val itemLimit: Int,
    private val itemSpacing: Int,
    private val mentionInComment: (comment: Comment) -> Unit,
    private val reportComment: (comment: Comment) -> Unit,
    private val reportUser: (comment: Comment) -> Unit,
    private val blockUser: (userId: Int, username: String, isBlocked: Boolean) -> Unit,
    private val commentVote: (comment: Comment, vote: Boolean?, currentState: Boolean?) -> Unit,
    private val showUserById: (userId: Int, view: View) -> Unit,
    private val adminBanUser: (internalUserId: Int) -> Unit,
    private val adminDeleteComment: (commentId: Int) -> Unit,
    private val mention: (prefix: String, replyComment: Comment?) -> Unit,
    private val search: (view: View, hashtag: String) -> Unit,
    private val layoutResId: Int = R.layout.comment_item,
    private val onAdminAcceptComment: ((commentId: Int) -> Unit)? = null
) : LifecyclePagingAdapter<Comment, CommentViewModel>(object :
    DiffUtil.ItemCallback<Comment>() {
    /**
     * Rows are the same item when their ids match, so an edited comment keeps its row and only
     * rebinds.
     */
    override fun areItemsTheSame(oldItem: Comment, newItem: Comment) = oldItem.id == newItem.id

    /**
     * Any difference by equals counts as changed content and triggers a rebind of that row.
     */
    override fun areContentsTheSame(oldItem: Comment, newItem: Comment) = oldItem == newItem
}) {

    override fun onBindViewHolder(holder: CommentViewModel, position: Int) {
        // Paging returns null for placeholders, so nothing is bound until the item is loaded.
        getItem(position)?.let { comment ->
            if (holder is PrimaryCommentViewModel) {
                // The holder is passed as the LifecycleOwner, so delivery of these events follows
                // the holder's own lifecycle.
                holder.voteEvents.observe(holder) { vote ->
                    changeVote(holder, vote)
                }
                // Each event is a pair of a UiEvent and a payload whose type depends on the event;
                // every cast below must match what the holder emits for that event, or a
                // ClassCastException follows.
                holder.actionEvents.observe(holder) { pairs ->
                    when (pairs.first) {
                        UiEvent.MENTION_IN_COMMENT -> {
                            mentionInComment.invoke(pairs.second as Comment)
                        }
                        UiEvent.PUBLIC_PROFILE -> {
                            // Only the user id is used; the view in the payload is ignored and the
                            // whole row view is passed instead.
                            val data = pairs.second as Pair<Int, View?>
                            showUserById.invoke(data.first, holder.itemView)
                        }
                        UiEvent.SHOW_REPORT -> {
                            reportComment.invoke(pairs.second as Comment)
                        }
                        UiEvent.SHOW_REPORT_USER -> {
                            reportUser.invoke(pairs.second as Comment)
                        }
                        UiEvent.BLOCK_USER -> {
                            val data = pairs.second as Triple<Int, String, Boolean>
                            blockUser.invoke(data.first, data.second, data.third)
                        }
                        UiEvent.ADMIN_BAN_USER -> {
                            adminBanUser.invoke(pairs.second as Int)
                        }
                        UiEvent.ADMIN_COMMENT_DELETE -> adminDeleteComment.invoke((pairs.second as Int))
                        // Accept events are silently dropped when no onAdminAcceptComment callback
                        // was given, which is the default.
                        UiEvent.ADMIN_COMMENT_ACCEPT -> onAdminAcceptComment?.invoke((pairs.second as Int))
                        UiEvent.MENTION_OTHER -> {
                            val data = pairs.second as Pair<String, Comment?>
                            mention.invoke(data.first, data.second)
                        }
                        UiEvent.SEARCH_CLICKED -> {
                            val data = pairs.second as Pair<View, String>
                            search.invoke(data.first, data.second)
                        }
                        else -> {}
                    }
                }
                holder.setComment(comment)
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): PrimaryCommentViewModel {
        val context = viewGroup.context
        val view = context.inflateToViewGroup(R.layout.async_comment, viewGroup)
        // The lambda reads snapshot().items on each call, so the holder always sees the adapter's
        // currently loaded list rather than a copy taken at creation.
        val holder = PrimaryCommentViewModel(
            view,
            pageShownAndTransitionFinished,
            bottomSheetState,
            itemSpacing,
            { this.snapshot().items },
            null)

        // The row layout is inflated into the shell's itemView, which therefore must be a
        // ViewGroup; the callback runs once the binding exists.
        holder.asyncInflate<ViewDataBinding>(
            layoutResId,
            holder.itemView as ViewGroup,
            true,
            false,
            true,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ) { binding: ViewDataBinding? ->
            when (binding) {
                is ProfileDetailBinding -> {
                    // ProfileDetailBinding and UserItemBinding get the holder as their variable
                    // and lifecycle owner so LiveData expressions in the layout update; any other
                    // binding type gets no setup here.
                    binding.setUser(holder)
                    binding.setLifecycleOwner(holder)
                }
                is UserItemBinding -> {
                    binding.setModel(holder)
                    binding.setLifecycleOwner(holder)
                }
            }
        }
        return holder
    }

    override fun onViewAttachedToWindow(holder: CommentViewModel) {
        super.onViewAttachedToWindow(holder)
        // markBusy on attach and clearBusy on detach are paired, so a holder is busy exactly while
        // its view is on screen.
        holder.markBusy()
    }

    override fun onViewDetachedFromWindow(holder: CommentViewModel) {
        super.onViewDetachedFromWindow(holder)
        holder.clearBusy()
    }

    // Every position reports the same view type, so all holders are interchangeable for recycling
    // regardless of layoutResId.
    override fun getItemViewType(position: Int): Int = R.layout.comment_item

    // Maps the action to a target state and forwards it; a null action or a holder with no
    // selected comment does nothing. Example: VOTE_DOWN while voted is true calls
    // commentVote(comment, false, true).
    private fun changeVote(comment: PrimaryCommentViewModel, vote: VoteAction?) {
        if (vote == null) return
        comment.selectedComment.value?.let {
            val targetVoteState = when (vote) {
                VoteAction.VOTE_UP -> true
                VoteAction.VOTE_DOWN -> false
                VoteAction.RESET -> null
            }
            // Read only for the log line; onCommentVoteInvoke reads the current state again
            // itself.
            val old = comment.commentState.value?.voted
            Logger2.log("${it.id} -> change vote to $targetVoteState old:$old")
            onCommentVoteInvoke(it, targetVoteState, comment)
        }
    }

    private fun onCommentVoteInvoke(item: Comment, targetVoteState: Boolean?, comment: PrimaryCommentViewModel) {
        // The current voted state goes along as the third argument so the callback can tell a new
        // vote from a change or a reset.
        commentVote.invoke(item, targetVoteState, comment.commentState.value?.voted)
    }

    fun reset() {
    }

    fun release() {
    }
}
