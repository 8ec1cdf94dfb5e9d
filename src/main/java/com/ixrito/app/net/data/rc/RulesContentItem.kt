/*
 * Gson model of one content entry: title and body are required, while ruleId and reason may be
 * null.
 */
package com.ixrito.app.net.data.rc

import com.google.gson.annotations.SerializedName

data class RulesContentItem(
        @SerializedName("ruleId")
        var ruleId: Int? = null,
        @SerializedName("reason")
        var reason: String? = null,
        @SerializedName("title")
        var title: String,
        @SerializedName("body")
        var body: String,
)
