/*
 * Holds two lists of FilterRC entries, read by Gson from the "categories" and "types" keys.
 */
package com.ixrito.app.core.rc.model

import com.google.gson.annotations.SerializedName

data class FilterConfig(
    @SerializedName("categories")
    val categories: List<FilterRC> = arrayListOf(),

    @SerializedName("types")
    val types: List<FilterRC> = arrayListOf(),
)
