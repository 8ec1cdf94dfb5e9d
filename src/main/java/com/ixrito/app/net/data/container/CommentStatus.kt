/*
 * Comment review states, which Gson reads and writes as the strings "0" to "2".
 */
package com.ixrito.app.net.data.container

import com.google.gson.annotations.SerializedName

enum class CommentStatus(val code: Int) {
	@SerializedName("0")
	PROCESSING(0),
	@SerializedName("1")
	RELEASED(1),
	@SerializedName("2")
	REJECTED(2),
}
