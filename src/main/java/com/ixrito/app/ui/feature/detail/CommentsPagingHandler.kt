/*
 * Filters a page of comments and picks which adapter the comment list shows. Comments from blocked
 * users and hidden comments are dropped, and the rest go to the paged adapter, tied to the
 * holder's lifecycle. The list then switches between the empty placeholder and the paged adapter,
 * based on currentComments.
 */
package com.ixrito.app.ui.feature.detail

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.recyclerview.widget.RecyclerView

import com.ixrito.app.net.data.container.Comment
import com.ixrito.quotes.R

internal class CommentsPagingHandler {
    operator fun DetailViewHolder.invoke(adapter: PagedCommentAdapter, recyclerView: RecyclerView, it: PagingData<Comment>) {
        // User ids are converted with toInt so they can be compared to comment.userId. Hidden keys
        // are matched as "comment_<id>", so a comment with id 42 is dropped when "comment_42" is
        // in the list.
        val blockedUserIds = detailViewModel.blockList().blockedUserIds().map { it.toInt() }
        val blockedCommentIds = detailViewModel.blockList().hiddenCommentKeys().map { it }
        // Hide comments of blocked users and comments hidden by the user
        val filtered = it.filter { comment ->
            !blockedUserIds.contains(comment.userId) && !blockedCommentIds.contains("comment_${comment.id}")
        }
        adapter.submitData(lifecycle, filtered)

        val comments = currentComments
        // If the list is empty and the placeholder is already showing, none of these branches
        // runs. The swap in the last branch applies only while the paged adapter is attached.
        if (comments.isEmpty() && recyclerView.adapter !is EmptyAdapter) {
            unregisterAdapter(adapter)
            recyclerView.adapter = EmptyAdapter(R.layout.empty_comments)
        } else if (comments.isNotEmpty() && recyclerView.adapter is EmptyAdapter) {
            recyclerView.adapter = adapter
        } else if (recyclerView.adapter !is EmptyAdapter) {
            recyclerView.swapAdapter(adapter, true)
        }
    }
}
