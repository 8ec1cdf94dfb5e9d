package com.ixrito.app.net.data.container

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes each constant by the upper-case name in its SerializedName.
 */
enum class HipsterOrigin {
	@SerializedName("CAROUSEL")
	CAROUSEL,
	@SerializedName("STREAM")
	STREAM,
	@SerializedName("DISCOVER")
	DISCOVER
}
