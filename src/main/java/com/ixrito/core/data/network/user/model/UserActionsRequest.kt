/*
 * Request body that pairs nullable maps of item and comment actions, keyed by integer ids, with a
 * user id.
 */
package com.ixrito.core.data.network.user.model

import com.google.gson.annotations.SerializedName
import com.ixrito.app.util.UserUtil
import java.io.Serializable

/**
 * The userId default is evaluated on each construction, not once.
 */
data class UserActionsRequest(
    @SerializedName("itemActions")
    val itemActions: Map<Int, ItemActions>?,

    @SerializedName("commentActions")
    val commentActions: Map<Int, CommentActions>?,

    @SerializedName("userId")
    var userId: Int = UserUtil.getServerId()
) : Serializable
