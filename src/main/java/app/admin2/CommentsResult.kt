/*
 * Carries a list of Comment objects that Gson fills from the "comments" key; two results are equal
 * when their lists hold equal elements in the same order.
 */
package app.admin2

import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.container.Comment
import java.io.Serializable

class CommentsResult(
        @field:SerializedName("comments")
        var comments:List<Comment> = emptyList()
): Serializable {
    override fun equals(other: Any?): Boolean {
        return other is CommentsResult
                && comments==other.comments
    }

    override fun hashCode(): Int {
        return comments.hashCode()
    }

    override fun toString(): String {
        return "CommentsResult(comments=$comments)"
    }
}
