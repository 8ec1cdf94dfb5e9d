/*
 * Wraps only the server user id, read from UserUtil at construction, for a subscribe request.
 */
package app.request

import app.user.UserUtil
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserSubscribeRequest(
        @SerializedName("userId") var userId: Int = UserUtil.getServerUserId()
) : Serializable
