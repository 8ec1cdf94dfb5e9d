/*
 * Gson model of a header entry holding title and body text.
 */
package com.ixrito.app.net.data.rc

import com.google.gson.annotations.SerializedName

data class RulesHeaderItem(
        @SerializedName("title")
        var title: String,
        @SerializedName("body")
        var body: String,
)
