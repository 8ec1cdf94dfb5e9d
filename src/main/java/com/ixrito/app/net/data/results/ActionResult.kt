package com.ixrito.app.net.data.results

import com.google.gson.annotations.SerializedName

/** data class that wraps an action as server response */
data class ActionResult(
    @SerializedName("reserved") val reserved: String=""
)
