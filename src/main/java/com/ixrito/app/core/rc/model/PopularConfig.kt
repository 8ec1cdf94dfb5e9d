/*
 * Wraps the "tabs" list of PopularTab entries, empty by default.
 */
package com.ixrito.app.core.rc.model

import com.google.gson.annotations.SerializedName

data class PopularConfig(
    @SerializedName("tabs")
    var tabs: List<PopularTab> = listOf()
)
