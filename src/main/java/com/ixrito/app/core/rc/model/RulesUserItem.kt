/*
 * Maps one user rules entry from JSON, with a required ruleId and title and a nullable reason that
 * defaults to null.
 */
package com.ixrito.app.core.rc.model

import com.google.gson.annotations.SerializedName

data class RulesUserItem(
    @SerializedName("ruleId")
    var ruleId: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("reason")
    var reason: String? = null
)
