/*
 * Reports the wrapped comment through the holder's detail view model, passing its author id,
 * position -1 and holder.onCommentReported as the completion callback.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Comment

class ShowReportComment(private val holder: DetailViewHolder,
                        private val comment: Comment) : (String) -> Unit {
    override fun invoke(other: String) {
        holder.detailViewModel.reportComment(comment.id,
            userId = comment.userId,
            position = -1,
            onReported = holder::onCommentReported)
    }
}
