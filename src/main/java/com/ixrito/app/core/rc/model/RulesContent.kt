/*
 * Maps the JSON rules document: required terms, and header and content lists that may be null.
 */
package com.ixrito.app.core.rc.model

import com.google.gson.annotations.SerializedName

data class RulesContent(
    @SerializedName("terms")
    var terms: RuleTerms,
    @SerializedName("headers")
    var headers: List<RulesHeaderItem>?,
    @SerializedName("content")
    var content: List<RulesContentItem>?,
)
