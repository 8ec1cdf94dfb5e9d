/*
 * Wraps the mutable list of tabs, defaulting to empty.
 */
package com.ixrito.app.net.data.rc

import com.google.gson.annotations.SerializedName

data class PopularConfig(
    @SerializedName("tabs")
    var tabs: List<PopularTab> = emptyList(),
)
