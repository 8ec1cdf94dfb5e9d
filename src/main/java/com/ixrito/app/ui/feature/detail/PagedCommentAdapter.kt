/*
 * Feeds paged Comment items into comment rows and turns each row holder's LiveData events into
 * calls on the constructor's callbacks. onCreateViewHolder inflates a placeholder row, then
 * inflates the comment layout into it through inflateAsyncInLifecycle and wires the resulting
 * binding to the holder. onBindViewHolder observes the holder's voteToggle and uiEvents with the
 * holder as lifecycle owner, then binds the item. Vote toggles go through updateVote, which also
 * reads the vote the holder currently shows. Attaching a row to the window expands it and
 * detaching collapses it.
 */
package com.ixrito.app.ui.feature.detail

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import com.ixrito.app.base.LifecyclePagedListAdapter
import com.ixrito.app.databinding.CommentItemBinding
import com.ixrito.app.databinding.CommentItemReportedBinding
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.util.ext.inflateAsyncInLifecycle
import com.ixrito.app.util.ext.inflateView
import com.ixrito.quotes.R
import timber.log.Timber

class PagedCommentAdapter<T: ViewDataBinding>(
    private val pageShownAndTransitionFinished: LiveData<*>,
    private val bottomSheetState: LiveData<*>,
    @LayoutRes val layoutId: Int,
    private val viewType: Int,
    private val mentionInComment: (Comment) -> Unit,
    private val reportComment: (Comment) -> Unit,
    private val reportUser: (Comment) -> Unit,
    private val blockUser: (userId: Int, userName: String, willBlock: Boolean) -> Unit,
    private val commentVote: (comment: Comment, vote: Boolean?, oldVote: Boolean?) -> Unit,
    private val showUserById: (id: Int, anchor: View?) -> Unit,
    private val adminBanUser: (Int) -> Unit,
    private val adminDeleteComment: (Int) -> Unit,
    private val mention: (String, Comment?) -> Unit,
    private val search: (View, String) -> Unit,
    @LayoutRes private val detailLayoutId: Int = R.layout.comment_item,
    private val onItemAction: ((Int) -> Unit)? = null
) : LifecyclePagedListAdapter<Comment, CommentViewHolder>(object : DiffUtil.ItemCallback<Comment>() {
    /**
     * Rows are matched by id, so a comment whose fields change keeps its row and is rebound rather
     * than removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean =
        oldItem.id == newItem.id

    /**
     * Contents are compared with equals, so any difference that equals detects triggers a rebind
     * of that row.
     */
    override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean =
        oldItem == newItem
}) {
    // Turns a toggle into the new vote passed to commentVote, together with the vote in the
    // holder's commentState; for example, VOTE_DOWN while voted is true yields
    // commentVote(comment, false, true).
    private fun updateVote(item: CommentViewHolder.Item, toggle: TOGGLE?) {
        // A null toggle means there is nothing to apply.
        toggle ?: return

        // If the holder has no comment yet, the toggle is dropped.
        item.comment.value?.let { comment ->
            val vote = when (toggle) {
                TOGGLE.VOTE_UP -> true
                TOGGLE.VOTE_DOWN -> false
                // RESET maps to null, which commentVote receives as the new vote.
                TOGGLE.RESET -> null
            }

            Timber.d("${comment.id} -> change vote to $vote old:${item.commentState.value?.voted}")
            commentVote(comment, vote, item.commentState.value?.voted)
        }
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        // getItem returns null for positions not loaded yet, and such holders are left unbound.
        // Only CommentViewHolder.Item holders are wired, and the holder itself is the
        // LifecycleOwner for both observers.
        getItem(position)?.let { item ->
            if (holder is CommentViewHolder.Item) {
                // handle vote toggle
                holder.voteToggle.observe(holder) { toggle ->
                    updateVote(holder, toggle)
                }
                // provide callbacks to viewholder
                holder.uiEvents.observe(holder) { (event, data) ->
                    when (event) {
                        // Each event carries a payload whose type depends on the event, and the
                        // casts below throw ClassCastException if an event arrives with another
                        // payload type. Events not listed fall to the empty else branch.
                        DetailUIEvent.MENTION_IN_COMMENT -> {
                            mentionInComment(data as Comment)
                        }
                        DetailUIEvent.PUBLIC_PROFILE -> {
                            data as Pair<Int, View?>
                            // Only the id from the payload is used; the anchor passed on is always
                            // the row's itemView, not the View in the payload.
                            showUserById(data.first, holder.itemView)
                        }
                        DetailUIEvent.SHOW_REPORT -> {
                            reportComment(data as Comment)
                        }
                        DetailUIEvent.SHOW_REPORT_USER -> {
                            reportUser(data as Comment)
                        }
                        DetailUIEvent.BLOCK_USER -> {
                            data as Triple<Int, String, Boolean>
                            blockUser(data.first, data.second, data.third)
                        }
                        DetailUIEvent.ADMIN_BAN_USER -> {
                            adminBanUser(data as Int)
                        }
                        DetailUIEvent.ADMIN_COMMENT_DELETE -> {
                            adminDeleteComment(data as Int)
                        }
                        DetailUIEvent.ADMIN_COMMENT_ACCEPT -> {
                            // Nothing happens when no onItemAction was given.
                            onItemAction?.invoke(data as Int)
                        }
                        DetailUIEvent.MENTION_OTHER -> {
                            data as Pair<String, Comment?>
                            mention(data.first, data.second)
                        }
                        DetailUIEvent.SEARCH_CLICKED -> {
                            data as Pair<View, String>
                            search(data.first, data.second)
                        }
                        else -> {}
                    }
                }
                // bind item
                holder.bind(item)
            }
        }
    }

    // The viewType argument is not used here, since every position reports the same type. The
    // holder receives the adapter's own viewType field, which this parameter shadows; hence the
    // this@ qualifier.
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CommentViewHolder.Item {
        // A light async_comment container is inflated first and becomes itemView, and the comment
        // layout is inflated into it afterwards.
        val parent = inflateView(
            viewGroup.context, R.layout.async_comment, viewGroup
        )
        // The items provider reads snapshot() each time it is called, so the holder sees the list
        // as it is at that call, not as it was at creation.
        val vh = CommentViewHolder.Item(
            parent,
            pageShownAndTransitionFinished,
            bottomSheetState,
            this@PagedCommentAdapter.viewType,
            { snapshot().items },
            { null })
        // inflate actual viewholder view
        vh.inflateAsyncInLifecycle(
            detailLayoutId,
            vh.itemView as ViewGroup,
            attachToRoot = true,
            doNotForwardAddView = true,
            params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        ) { binding: ViewDataBinding ->
            if (binding is CommentItemBinding) {
                // Setting the holder as lifecycleOwner lets the layout's LiveData bindings follow
                // the holder's lifecycle. Bindings of any other type get neither field set.
                binding.viewHolder = vh
                binding.lifecycleOwner = vh
            } else if (binding is CommentItemReportedBinding) {
                binding.viewHolder = vh
                binding.lifecycleOwner = vh
            }
        }
        return vh
    }

    // Constant type, so all rows share one pool of holders.
    override fun getItemViewType(position: Int): Int = R.layout.comment_item

    fun retainState() {

    }

    fun releaseResources() {

    }

    override fun onViewAttachedToWindow(holder: CommentViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Rows expand when shown and collapse when they leave the window, after the base class has
        // handled the same event.
        holder.expand()
    }

    override fun onViewDetachedFromWindow(holder: CommentViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.collapse()
    }
}
