/*
 * JSON body naming the subscribing user; userId defaults to UserUtil.getServerId() when the object
 * is constructed.
 */
package com.ixrito.core.data.network.tag.model

import com.google.gson.annotations.SerializedName
import com.ixrito.app.util.UserUtil
import java.io.Serializable

data class TagSubscribeRequest(
    @SerializedName("userId")
    var userId: Int = UserUtil.getServerId(),
) : Serializable
