/*
 * Gson model of one search result: an id, a name and a url.
 */
package com.ixrito.app.net.data.container

import com.google.gson.annotations.SerializedName

data class SearchContent(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("url") var url: String = ""
)
