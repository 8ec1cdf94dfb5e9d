/*
 * Adapts a two-argument function into a call to mentionOther; the parent comment may be null.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Comment

internal class DetailViewHolderMentionOther(
    private val receiver: DetailViewHolder,
) : (String, Comment?) -> Unit {
    override fun invoke(p1: String, p2: Comment?) {
        val (username, parentComment) = (p1 to p2)
        receiver.mentionOther(username, parentComment)
    }
}
