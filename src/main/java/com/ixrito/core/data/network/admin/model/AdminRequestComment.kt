/*
 * Wraps one comment status, sent under the JSON key "status", as a Java-serializable admin request
 * body.
 */
package com.ixrito.core.data.network.admin.model

import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.container.CommentStatus
import java.io.Serializable

data class AdminRequestComment(
    @SerializedName("status")
    var status: CommentStatus
) : Serializable
