/*
 * Holds the "userSubscriptionId" read from a JSON response, which stays 0 when the key is absent.
 */
package com.ixrito.core.data.network.user.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserSubscriptionResult (

    @SerializedName("userSubscriptionId")
    var userSubscriptionId: Int = 0
) : Serializable
