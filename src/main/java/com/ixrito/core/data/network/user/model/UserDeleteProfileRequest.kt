/*
 * Sends the given email under the JSON key "confirmation".
 */
package com.ixrito.core.data.network.user.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserDeleteProfileRequest(@SerializedName("confirmation") var email: String) : Serializable
