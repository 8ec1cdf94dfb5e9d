/*
 * Keeps a comment only when its userId is absent from commentIds and "comment_" plus its id is
 * absent from commentKeys.
 */
package app.ui.detail

import com.ixrito.app.net.data.container.Comment
import kotlin.coroutines.Continuation

internal class FilteredCommentsCollector(
    private val commentIds: List<Int>,
    private val commentKeys: List<String>
) : Function2<Comment, Continuation<*>, Any> {

    override fun invoke(comment: Comment, continuation: Continuation<*>): Any {
        return !commentIds.contains(comment.userId) && !commentKeys.contains("comment_${comment.id}")
    }
}
