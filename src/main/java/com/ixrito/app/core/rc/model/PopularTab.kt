/*
 * Names one tab and lists its integer filter ids, empty by default.
 */
package com.ixrito.app.core.rc.model

import com.google.gson.annotations.SerializedName

data class PopularTab(
    @SerializedName("tabName")
    var tabName: String,
    @SerializedName("filterIds")
    var filterIds: List<Int> = listOf()
)
