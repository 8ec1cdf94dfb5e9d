/*
 * Gson maps the JSON string "1" to TAG and "2" to FILTER, both ways.
 */
package com.ixrito.app.net.data.container

import com.google.gson.annotations.SerializedName

enum class HipsterType {
    @SerializedName("1")
    TAG,
    @SerializedName("2")
    FILTER
}
