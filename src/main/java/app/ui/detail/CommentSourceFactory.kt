/*
 * Creates a comment paging source through the holder on each call, saving it as the holder's
 * commentSource before returning it.
 */
package app.ui.detail

import androidx.paging.PagingSource
import com.ixrito.app.net.data.container.Comment

internal class CommentSourceFactory(
    private val holder: DetailViewHolder
) : Function0<PagingSource<Int, Comment>> {

    override fun invoke(): PagingSource<Int, Comment> {
        return holder.createCommentSource().also { holder.commentSource = it }
    }
}
