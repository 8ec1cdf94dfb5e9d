/*
 * Adapts a three-argument function into a call to commentVote. The two nullable flags, undo and
 * downVote, pass through unchanged, null included.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Comment

internal class DetailViewHolderCommentVote(
    private val receiver: DetailViewHolder,
) : (Comment, Boolean?, Boolean?) -> Unit {
    override fun invoke(p1: Comment, p2: Boolean?, p3: Boolean?) {
        val (comment, undo, downVote) = Triple(p1, p2, p3)
        receiver.commentVote(comment, undo, downVote)
    }
}
