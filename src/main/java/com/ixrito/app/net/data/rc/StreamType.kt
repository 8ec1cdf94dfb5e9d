/*
 * Lists the StreamType values with their JSON spellings for Gson. MRECT keeps its uppercase
 * spelling, while the others use lowercase snake names.
 */
package com.ixrito.app.net.data.rc

import com.google.gson.annotations.SerializedName

enum class StreamType {
    @SerializedName(value = "banner")
    BANNER,

    @SerializedName(value = "MRECT")
    MRECT,

    @SerializedName(value = "banner_large")
    BANNER_LARGE,

    @SerializedName(value = "banner_portrait")
    BANNER_PORTRAIT,

    @SerializedName(value = "native")
    NATIVE
}
