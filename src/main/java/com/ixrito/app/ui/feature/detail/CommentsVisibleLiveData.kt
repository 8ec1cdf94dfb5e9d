/*
 * Builds a LiveData that says whether an item's comment section is shown, and fills the holder's
 * comment preview list as a side effect. The input's first element pairs a flag with the item, and
 * its second element is ignored. Comments are filtered against the view model's ignored users and
 * comment keys, then sorted by the remote-config comparator. They are saved through the comment
 * repository and submitted to a CommentPreviewAdapter, which is built and swapped in on first use.
 */
package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.Settings
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.UploadState
import com.ixrito.app.util.ext.inflateIfNeeded
import com.ixrito.quotes.R

class CommentsVisibleLiveData(
    private val holder: DetailViewHolder
) : (Pair<Pair<Boolean, Item?>?, Any?>) -> LiveData<Boolean> {

    override fun invoke(pair: Pair<Pair<Boolean, Item?>?, Any?>): LiveData<Boolean> {
        // With a zero timeout, the block is cancelled as soon as the LiveData loses its last
        // active observer.
        return liveData(timeoutInMs = 0L) {
            val item = pair.first

            // All four conditions must hold. A null pair, a false flag, a null item, comments not
            // allowed or any status other than RELEASED makes it emit false and stop.
            val commentsVisible = item?.first == true
                    && item.second?.commentsAllowed == true
                    && item.second?.status == UploadState.RELEASED
                    && Settings.isCommentsAllowed()

            if (!commentsVisible) {
                emit(false)
                return@liveData
            }

            val comments: List<Comment> = item?.second?.comments ?: emptyList()
            val ignoredUsers = holder.detailViewModel.filters.userIds.map { it.toInt() }
            val ignoredComments = holder.detailViewModel.filters.commentKeys.toList()

            val comments2 = comments.filter {
                // A comment is dropped if its userId is among the ignored users or its key is
                // ignored; for example, id 42 matches "comment_42".
                !ignoredUsers.contains(it.userId) && !ignoredComments.contains("comment_${it.id}")
            }.sortedWith(RemoteConfigManager.commentComparator())

            comments2.forEach {
                holder.detailViewModel.commentRepository.saveComment(it)
            }

            // The comment group layout is inflated only while no preview list exists yet
            if (holder.commentPreviewList == null) {
                inflateIfNeeded(
                    R.layout.detail_item_comment_group,
                    holder.itemBinding?.scrollLayout?.commentContainer,
                    true,
                    false,
                    false,
                    true
                ) {
                    it?.let {
                        holder.itemBinding?.viewHolder
                            .let(it::setViewHolder)
                        holder.itemBinding?.lifecycleOwner
                            .let(it::setLifecycleOwner)
                        it.recyclerView.setItemAnimator(null)
                        holder.initCommentRecyclerView(it.recyclerView)
                    }
                }
            }

            // Runs only once the list exists. An existing adapter is reused; otherwise one is
            // built for this item, with id and owner defaulting to 0, and swapped in.
            holder.commentPreviewList?.let { recyclerView: RecyclerView ->
                val commentPreviewAdapter = (
                    recyclerView.adapter as CommentPreviewAdapter? ?: CommentPreviewAdapter(
                        holder.detailViewModel,
                        holder,
                        item?.second?.id ?: 0,
                        item?.second?.userId ?: 0,
                        holder::blockUserDialog,
                        holder::adminBanUser,
                        holder::adminDeleteComment,
                        holder::onCommentReported,
                        holder::mentionOther,
                        { view, text -> holder.detailViewModel.onViewAction(view, text) }
                    ).let {
                        recyclerView.swapAdapter(it, false)
                        return@let it
                    }
                    )

                if (comments2.isNotEmpty()) {
                    commentPreviewAdapter.submitList(comments2)
                } else {
                    // With no comments left, the list holds only the "EMPTY" string instead of
                    // Comment entries.
                    commentPreviewAdapter.submitList(listOf("EMPTY"))
                }
            }

            emit(commentsVisible)
        }
    }
}
