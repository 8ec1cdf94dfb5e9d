/*
 * Gson request body that carries only the new status to set on a comment.
 */
package app.admin

import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.container.CommentStatus
import java.io.Serializable

data class AdminRequestComment(
    @SerializedName("status") private var status: CommentStatus
) : Serializable
