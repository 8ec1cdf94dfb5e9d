/*
 * Adapts a single Int argument into a call to the holder's adminDeleteComment.
 */
package com.ixrito.app.ui.feature.detail

internal class DetailViewHolderAdminDeleteComment(
    private val receiver: DetailViewHolder,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        val commentId = p1
        receiver.adminDeleteComment(commentId)
    }
}
