/*
 * Gson model of one rule entry: ruleId and title are required, reason is optional.
 */
package com.ixrito.app.net.data.rc

import com.google.gson.annotations.SerializedName

data class RulesUserItem(
        @SerializedName("ruleId")
        var ruleId: Int,
        @SerializedName("title")
        var title: String,
        @SerializedName("reason")
        var reason: String? = null,
)
