/*
 * Holds Int-keyed item and comment action maps plus a server user id.
 */
package app.request

import app.user.UserUtil
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both maps may be null; userId, being a var, gets its default at construction and can be
 * reassigned later.
 */
data class UserActionsRequest(
        @SerializedName("itemActions") val itemActions: Map<Int, ItemActions>?,
        @SerializedName("commentActions") val commentActions: Map<Int, CommentActions>?,
        @SerializedName("userId") var userId: Int = UserUtil.serverUserId
) : Serializable
