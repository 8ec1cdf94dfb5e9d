/*
 * Holds the comments returned under the JSON key "comments", defaulting to an empty list.
 */
package com.ixrito.core.data.network.admin.model

import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.container.Comment
import java.io.Serializable

data class CommentsResult(
    @SerializedName("comments")
    var comments: List<Comment> = listOf()
) : Serializable
