/*
 * Request body whose userId, serialized as "userId", defaults to UserUtil.getServerId() at
 * construction.
 */
package com.ixrito.core.data.network.user.model

import com.google.gson.annotations.SerializedName
import com.ixrito.app.util.UserUtil
import java.io.Serializable

data class UserSubscribeRequest (

    @SerializedName("userId")
    var userId: Int = UserUtil.getServerId()
) : Serializable
