/*
 * Shows a list of comments and placeholder entries in a RecyclerView, and routes each comment
 * row's events back to the detail screen. Comment entries get an Item holder whose real layout is
 * inflated asynchronously; any other entry gets an Empty holder. On bind, the adapter observes the
 * Item holder's vote toggles and UI events, with the holder as lifecycle owner. It turns them into
 * view-model calls or constructor callbacks. Attach and detach expand or collapse the holder.
 */
package com.ixrito.app.ui.feature.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.ixrito.app.base.LifecycleListAdapter
import com.ixrito.app.databinding.CommentItemBinding
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.ui.feature.dialog.showReportComment
import com.ixrito.app.util.ext.inflateAsyncInLifecycle
import com.ixrito.app.util.ext.inflateView
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.quotes.R
import timber.log.Timber

open class CommentPreviewAdapter(
    private val detailViewModel: DetailViewModel,
    private val detailViewHolder: DetailViewHolder,
    private val mode: Int,
    private val maxDepth: Int,
    private val ignoreUser: (Int, String, Boolean) -> Unit,
    private val adminBanUser: (Int) -> Unit,
    private val adminDeleteComment: (Int) -> Unit,
    private val retry: (() -> Unit)?,
    private val mention: (String, Comment?) -> Unit,
    private val search: (View, String) -> Unit,
) : LifecycleListAdapter<Any, CommentViewHolder>(object : DiffUtil.ItemCallback<Any>() {
    /**
     * Items are compared only by equals, so a changed comment counts as a different item rather
     * than an updated one.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}) {

    private fun showReport(e: Comment)
        = showReportComment(detailViewModel.dialogDispatcher, e) {
            // The report is sent with position -1 and the adapter's optional retry callback.
            detailViewModel.report(e.id, userId = e.userId, position = -1, reportRetry = retry)
        }

    private fun showReportUser(e: Comment)
        = detailViewModel.updateUserState(userId = e.userId, username = e.username) {
            // Every row is rebound after the user state update, not only the reported comment's
            // row.
            notifyDataSetChanged()
        }


    private fun CommentViewHolder.Item.changeVote(t: TOGGLE?) {
        // A null toggle, or a holder with no comment loaded, does nothing.
        val toggle = t ?: return
        val comment = comment.value

        if (comment != null) {
            // Up maps to true, down to false and reset to null, and the previous vote from
            // commentState is passed as oldVote.
            val isVote = when (toggle) {
                TOGGLE.VOTE_UP   -> true
                TOGGLE.VOTE_DOWN -> false
                TOGGLE.RESET     -> null
            }

            Timber.d("${comment.id} -> change vote to $isVote old:${commentState.value?.voted}")
            detailViewModel.setVote(
                commentData = comment to null,
                isVote = isVote,
                oldVote = commentState.value?.voted
            )
        }
    }

    // The view type is the layout id itself, which onCreateViewHolder switches on: a Comment maps
    // to comment_item, anything else to the empty layout.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Comment -> R.layout.comment_item
        else -> R.layout.comment_item_empty
    }

    // Matches by id rather than equals, so a changed copy of a comment still finds its entry;
    // gives null when nothing matches.
    fun findComment(comment: Comment) = currentList.find { if (it is Comment) comment.id == it.id else false } as Comment?

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val item = getItem(position)
        // Only non-null items in Item holders are bound; Empty holders get no observers or data
        // here.
        if (item != null && holder is CommentViewHolder.Item) {
            holder.voteToggle.observe(holder) {
                holder.changeVote(it)
            }

            // The payload type depends on the event, so each cast must match what the holder
            // posts: a Comment, a Triple of user id, name and ignore flag, an Int id, or a Pair.
            holder.uiEvents.observe(holder) { (value, item) ->
                when (value) {
                    DetailUIEvent.SHOW_REPORT        -> showReport(item as Comment)
                    DetailUIEvent.SHOW_REPORT_USER   -> showReportUser(item as Comment)
                    DetailUIEvent.BLOCK_USER         -> {
                        val (userId, username, ignore) = item as Triple<Int, String, Boolean>
                        ignoreUser(userId, username, ignore)
                    }
                    DetailUIEvent.ADMIN_BAN_USER     -> adminBanUser(item as Int)
                    DetailUIEvent.ADMIN_COMMENT_DELETE -> adminDeleteComment(item as Int)
                    DetailUIEvent.MENTION_OTHER      -> mention((item as Pair<String, Comment?>).first, item.second)
                    DetailUIEvent.PUBLIC_PROFILE     -> detailViewModel.openProfile((item as Pair<Int, View?>).first, holder.itemView)
                    DetailUIEvent.MENTION_IN_COMMENT -> {
                        detailViewHolder.onCommentUserClicked(item as Comment)
                        detailViewHolder.openCommentsForced()
                    }
                    DetailUIEvent.SEARCH_CLICKED     -> search((item as Pair<View, String>).first, item.second)

                    else -> {/* do nothing */ }
                }
            }

            // Item holders are created only for the comment_item view type, which getItemViewType
            // gives only to Comment entries, so this cast holds.
            holder.bind(item as Comment)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CommentViewHolder = when (viewType) {
        R.layout.comment_item_empty -> CommentViewHolder.Empty(
            asyncRoot = LayoutInflater.from(viewGroup.context).inflate(R.layout.comment_item_empty, viewGroup, false),
            liveData = detailViewHolder.commentLiveData,
            pagingLiveData = detailViewHolder.pageReadyLiveData,
            maxDepth = maxDepth,
            getCommentList = { detailViewHolder.commentsLiveData.value.orEmpty() }
        ) { detailViewHolder.currentItem }
        else -> CommentViewHolder.Item(
            root = viewGroup.context.inflateView(R.layout.async_comment, viewGroup),
            liveData = detailViewHolder.commentLiveData,
            pagingLiveData = detailViewHolder.pageReadyLiveData,
            maxDepth = maxDepth,
            getCommentList = { detailViewHolder.currentComments },
        ) { detailViewHolder.currentItem }.also { item ->
            item.inflateAsyncInLifecycle(
                layoutRes = R.layout.comment_item,
                insertAt = item.itemView as ViewGroup,
                true,
                attachToRoot = true,
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            ) { binding: CommentItemBinding? ->
                binding?.apply {
                    // The inflated layout is bound to the holder, which also serves as its
                    // lifecycle owner; a null binding is skipped.
                    viewHolder = item
                    lifecycleOwner = item
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: CommentViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Attach sets expand and page-ready true, and detach undoes both, so the flag follows
        // whether the row is on screen.
        holder.expand()
        holder.pageReadyFlag.setIfChanged(true)
    }

    override fun onViewDetachedFromWindow(holder: CommentViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.collapse()
        holder.pageReadyFlag.setIfChanged(false)
    }
}
