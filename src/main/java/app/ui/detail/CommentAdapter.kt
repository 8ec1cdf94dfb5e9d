/*
 * Shows a list of comments in a RecyclerView, with a placeholder row for any item that is not a
 * Comment. Comment rows use a PrimaryCommentViewModel. Its real layout is inflated into a
 * container view, and its vote and action event streams are observed when the row is bound. Those
 * events are sent either to DetailViewModel calls or to the callbacks passed to the constructor.
 * Both kinds of holder read the comment list and the current item lazily from the shared
 * DetailItemViewHolder. Attaching and detaching a row switches the holder's busy state and its
 * visibility value.
 */
package app.ui.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.ixrito.app.R
import app.base.BaseListAdapter
import app.databinding.CommentItemBinding
import com.ixrito.app.ui.feature.dialog.showReportComment
import com.ixrito.app.net.data.container.Comment
import app.ui.detail.CommentViewModel.PrimaryCommentViewModel
import app.ui.detail.CommentViewModel.SecondaryCommentViewModel
import com.ixrito.app.ui.feature.detail.DetailViewModel
import app.util.asyncInflate
import app.util.inflateToViewGroup
import app.util.setIfChanged
import timber.log.Timber

/**
 * Items are typed Any so that comments and other entries can share one list. The row callbacks
 * below call the constructor lambdas, and onRetry runs once a comment report has finished.
 */
open class CommentAdapter(
    private val viewModel: DetailViewModel,
    private val viewHolder: DetailItemViewHolder,
    private val offset: Int,
    private val layoutId: Int,
    private val onIgnoreUser: (userId: Int, username: String, enable: Boolean) -> Unit,
    private val onAdminBanUser: (userId: Int) -> Unit,
    private val onAdminDeleteComment: (userId: Int) -> Unit,
    private val onRetry: () -> Unit,
    private val onMention: (username: String, parent: Comment?) -> Unit,
    private val onSearch: (view: View, username: String) -> Unit,
) : BaseListAdapter<Any, CommentViewModel>(object : DiffUtil.ItemCallback<Any>() {
    /**
     * Both checks compare items with equals. A comment whose content changed is therefore treated
     * as a different item, and DiffUtil removes and re-inserts its row instead of rebinding it in
     * place.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}) {
    // The layout resource id also serves as the view type, and onCreateViewHolder switches on it.
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is Comment) {
            R.layout.comment_item
        } else {
            R.layout.comment_item_empty
        }
    }

    // Matches by id only, so it returns the list's current instance even when given an older copy
    // of the same comment. It returns null if no comment with that id is in the list.
    fun findComment(comment: Comment): Comment? {
        return currentList.firstOrNull { it is Comment && comment.id == it.id } as? Comment
    }

    override fun onBindViewHolder(holder: CommentViewModel, position: Int) {
        val item = getItem(position) ?: return
        when (holder) {
            is PrimaryCommentViewModel -> {
                // Observers are registered each time the row is bound, with the holder as
                // lifecycle owner.
                holder.voteEvents.observe(holder) { vote ->
                    applyVote(holder, vote)
                }
                // Each event carries an untyped payload whose shape depends on the event, and
                // every branch casts it. For example, BLOCK_USER expects a Triple of user id,
                // username and enable flag.
                holder.actionEvents.observe(holder) { (event, data) ->
                    when (event) {
                        UiEvent.MENTION_IN_COMMENT -> {
                            viewHolder.mentionComment(data as Comment)
                            viewHolder.onCommentsOpened()
                        }

                        UiEvent.PUBLIC_PROFILE -> {
                            // Only the id from the pair is used. The holder's own item view is
                            // passed instead of the view in the pair.
                            data as Pair<Int, View?>
                            viewModel.showOwnUserAvatar(data.first, holder.itemView)
                        }

                        UiEvent.SHOW_REPORT -> {
                            reportComment(data as Comment)
                        }

                        UiEvent.SHOW_REPORT_USER -> {
                            reportUser(data as Comment)
                        }

                        UiEvent.BLOCK_USER -> {
                            data as Triple<Int, String, Boolean>
                            onIgnoreUser(data.first, data.second, data.third)
                        }

                        UiEvent.ADMIN_BAN_USER -> {
                            onAdminBanUser(data as Int)
                        }

                        UiEvent.ADMIN_COMMENT_DELETE -> {
                            onAdminDeleteComment(data as Int)
                        }

                        UiEvent.MENTION_OTHER -> {
                            data as Pair<String, Comment?>
                            onMention(data.first, data.second)
                        }

                        UiEvent.SEARCH_CLICKED -> {
                            data as Pair<View, String>
                            onSearch(data.first, data.second)
                        }

                        else -> {}
                    }
                }
                // Placeholder holders fall through the when and are given no item.
                holder.setComment(item as Comment)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CommentViewModel {
        return when (viewType) {
            R.layout.comment_item_empty -> SecondaryCommentViewModel(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.comment_item_empty, viewGroup, false),
                viewHolder.pageShownAndTransitionFinished,
                viewHolder.bottomSheetState,
                layoutId,
                { viewHolder.commentsLiveData.value ?: emptyList() },
                { viewHolder.item!! },
            )

            else -> {
                val ctx = viewGroup.context
                // The container is inflated first, so the holder has an itemView before the
                // comment layout exists.
                val group = ctx.inflateToViewGroup(R.layout.async_comment, viewGroup)
                val commentHolder = CommentViewModel.PrimaryCommentViewModel(
                    group,
                    viewHolder.pageShownAndTransitionFinished,
                    viewHolder.bottomSheetState,
                    layoutId,
                    { viewHolder.commentsLiveData.value ?: emptyList() },
                    { viewHolder.item!! },
                )
                // The real comment layout is inflated asynchronously into the placeholder container
                commentHolder.asyncInflate(
                    R.layout.comment_item,
                    commentHolder.itemView as ViewGroup,
                    true,
                    sync = true,
                    params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ),
                ) { binding: CommentItemBinding? ->
                    if (binding != null) {
                        // The holder becomes both the binding variable and its lifecycle owner, so
                        // LiveData bindings follow the holder's lifecycle. If the binding is null,
                        // the container stays empty.
                        binding.setUser(commentHolder)
                        binding.lifecycleOwner = commentHolder
                    }
                }
                commentHolder
            }
        }
    }

    override fun onViewAttachedToWindow(holder: CommentViewModel) {
        super.onViewAttachedToWindow(holder)
        // Attach and detach are paired, so busy state and visibility hold only while the row is on
        // screen.
        holder.markBusy()
        holder.isVisible.setIfChanged(true)
    }

    override fun onViewDetachedFromWindow(holder: CommentViewModel) {
        super.onViewDetachedFromWindow(holder)
        holder.clearBusy()
        holder.isVisible.setIfChanged(false)
    }

    // VOTE_UP maps to true, VOTE_DOWN to false and RESET to null, and the previous vote from
    // commentState is passed along with it. For example, if the old vote is true, RESET sends null
    // with old true. Nothing happens when no comment is selected.
    fun applyVote(holder: PrimaryCommentViewModel, voteAction: VoteAction?) {
        if (voteAction == null) return
        holder.selectedComment.value?.let { selectedComment ->
            val vote = when (voteAction) {
                VoteAction.VOTE_UP -> true
                VoteAction.VOTE_DOWN -> false
                VoteAction.RESET -> null
            }
            Timber.d("${selectedComment.id} -> change vote to $vote old:${holder.commentState.value?.voted}")
            viewModel.commentVote(selectedComment to null, vote, holder.commentState.value?.voted)
        }
    }

    // The dialog result is not used. The report is sent with rule id -1, and onRetry is given as
    // the completion callback.
    fun reportComment(comment: Comment) {
        viewModel.dialogDispatcher.showReportComment(comment) { result ->
            viewModel.report(
                comment.id,
                userId = comment.userId,
                ruleId = -1,
                onDone = onRetry,
            )
        }
    }

    fun reportUser(comment: Comment) {
        // When the user report completes, every row is rebound through notifyDataSetChanged.
        viewModel.reportUserWithRule(comment.username, comment.userId) {
            notifyDataSetChanged()
        }

    }
}
