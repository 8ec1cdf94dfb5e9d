/*
 * Gson model of item action values: a Long viewDuration and Int counts for shares, downloads and
 * votes, all null until set.
 */
package com.ixrito.core.data.network.user.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ItemActions(
    @SerializedName("viewDuration") var viewDuration: Long? = null,
    @SerializedName("shares") var shares: Int? = null,
    @SerializedName("downloads") var downloads: Int? = null,
    @SerializedName("upvotes") var upvotes: Int? = null,
    @SerializedName("downvotes") var downvotes: Int? = null
) : Serializable
