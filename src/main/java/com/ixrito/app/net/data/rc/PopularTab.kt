/*
 * Names one tab and its integer filter IDs, which default to an empty list.
 */
package com.ixrito.app.net.data.rc

import com.google.gson.annotations.SerializedName

data class PopularTab(
    @SerializedName("tabName")
    var tabName: String,
    @SerializedName("filterIds")
    var filterIds: List<Int> = emptyList(),
)
