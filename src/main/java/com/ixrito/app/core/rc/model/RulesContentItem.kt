/*
 * Maps one entry of the content list from JSON; ruleId and reason are nullable and default to
 * null, while title and body are required.
 */
package com.ixrito.app.core.rc.model

import com.google.gson.annotations.SerializedName

data class RulesContentItem(
    @SerializedName("ruleId")
    var ruleId: Int? = null,
    @SerializedName("reason")
    var reason: String? = null,
    @SerializedName("title")
    var title: String,
    @SerializedName("body")
    var body: String
)
