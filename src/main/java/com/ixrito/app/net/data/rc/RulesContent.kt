/*
 * Gson model grouping a required RuleTerms with nullable lists of header items and content items.
 */
package com.ixrito.app.net.data.rc

import com.google.gson.annotations.SerializedName

data class RulesContent(
        @SerializedName("terms")
        var terms: RuleTerms,
        @SerializedName("headers")
        var headers: List<RulesHeaderItem>?,
        @SerializedName("content")
        var content: List<RulesContentItem>?,
)
