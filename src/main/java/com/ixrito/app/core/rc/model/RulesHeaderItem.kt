/*
 * Maps one header entry from JSON, with a required title and body.
 */
package com.ixrito.app.core.rc.model

import com.google.gson.annotations.SerializedName

data class RulesHeaderItem(
    @SerializedName("title")
    var title: String,
    @SerializedName("body")
    var body: String
)
