/*
 * Gson request body whose only field, itemId, defaults to 0.
 */
package com.ixrito.core.data.network.user.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BookmarkRequest(
    @SerializedName("itemId")
    var itemId: Int = 0
) : Serializable
