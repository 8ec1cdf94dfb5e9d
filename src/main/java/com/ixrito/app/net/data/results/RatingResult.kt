package com.ixrito.app.net.data.results

import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.container.WeldaDor

/** Rating data as returned from public ratings query */
data class RatingResult (
    @SerializedName("ratings") var ratings : List<WeldaDor> = emptyList(),
)
