package com.ixrito.core.data.network.user.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * [title] can be null, or omitted.
 */
data class UploadRequest(
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("hl")
    var hl: String
) : Serializable
