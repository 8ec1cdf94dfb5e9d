/*
 * Adapts a DetailItemViewHolder's mention call into a (String, Int) -> Unit function value that
 * passes both arguments through.
 */
package com.ixrito.app.ui.feature.detail

import app.ui.detail.DetailItemViewHolder

class MentionReference(val receiver: DetailItemViewHolder) : Function2<String, Int, Unit> {
    override fun invoke(name: String, parentCommentId: Int): Unit =
        receiver.mention(name, parentCommentId)
}
