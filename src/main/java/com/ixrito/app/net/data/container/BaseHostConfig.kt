/*
 * Holds a single optional url string, read from the JSON key "url" by Gson.
 */
package com.ixrito.app.net.data.container

import com.google.gson.annotations.SerializedName

data class BaseHostConfig(
	@SerializedName("url")
	var url: String? = null
)
