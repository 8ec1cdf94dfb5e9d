/*
 * Gson body of vote counts for a comment, and both counts are nullable and default to null.
 */
package app.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommentActions(
    @SerializedName("upvotes") var upvotes: Int? = null,
    @SerializedName("downvotes") var downvotes: Int? = null
) : Serializable
