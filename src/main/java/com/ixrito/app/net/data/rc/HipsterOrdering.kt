/*
 * Gson reads the three orderings from lowercase strings: static, random and cycle.
 */
package com.ixrito.app.net.data.rc

import com.google.gson.annotations.SerializedName

enum class HipsterOrdering {
    @SerializedName("static")
    STATIC,
    @SerializedName("random")
    RANDOM,
    @SerializedName("cycle")
    CYCLE
}
