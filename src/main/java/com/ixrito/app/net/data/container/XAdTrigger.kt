/*
 * Lists XAd trigger values; Gson maps lowercase JSON strings onto each constant.
 */
package com.ixrito.app.net.data.container

import com.google.gson.annotations.SerializedName

enum class XAdTrigger {

    @SerializedName("main")
    MAIN,

    @SerializedName("vote")
    VOTE,

    @SerializedName("stream")
    STREAM
}
