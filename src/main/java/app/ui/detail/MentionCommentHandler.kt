/*
 * A comment callback that forwards the chosen comment to the holder's mention method.
 */
package app.ui.detail

import com.ixrito.app.net.data.container.Comment

internal class MentionCommentHandler(
    private val holder: DetailViewHolder
) : Function1<Comment, Unit> {

    override fun invoke(comment: Comment) {
        holder.mention(comment)
    }
}
