/*
 * Gson model of a terms block: an enabled flag plus its checkbox text.
 */
package com.ixrito.app.net.data.rc

import com.google.gson.annotations.SerializedName

data class RuleTerms(
        @SerializedName("enabled")
        var enabled: Boolean = false,
        @SerializedName("checkbox")
        var checkbox: String,
)
