/*
 * Maps the JSON "terms" object: an enabled flag that defaults to false, plus checkbox text.
 */
package com.ixrito.app.core.rc.model

import com.google.gson.annotations.SerializedName

data class RuleTerms(
    @SerializedName("enabled")
    var enabled: Boolean = false,
    @SerializedName("checkbox")
    var checkbox: String
)
