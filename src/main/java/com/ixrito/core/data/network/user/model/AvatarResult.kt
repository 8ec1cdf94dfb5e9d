/*
 * Gson-mapped holder for a single avatar URL, defaulting to empty.
 */
package com.ixrito.core.data.network.user.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AvatarResult(
    @SerializedName("url") val url: String = ""
) : Serializable
