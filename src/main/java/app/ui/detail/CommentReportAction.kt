/*
 * Callback that ignores its String and reports the captured comment, using position -1 and
 * holder.onCommentReported as the completion.
 */
package app.ui.detail

import com.ixrito.app.net.data.container.Comment

private class CommentReportAction(private val holder: DetailItemViewHolder, private val item: Comment) : (String) -> Unit {
    override fun invoke(p1: String) {
        holder.detailViewModel.reportComment(
            item.id,
            userId = item.userId,
            position = -1,
            onReported = holder::onCommentReported
        )
    }
}
