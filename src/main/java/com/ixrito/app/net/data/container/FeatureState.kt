/*
 * Feature actions, which Gson maps to and from the strings "0" to "4" in declaration order.
 */
package com.ixrito.app.net.data.container

import com.google.gson.annotations.SerializedName

enum class FeatureState {
	@SerializedName("0")
	INSTANT,
	@SerializedName("1")
	SPECIFIC,
	@SerializedName("2")
	MARK,
	@SerializedName("3")
	UNMARK,
	@SerializedName("4")
	UNFEATURE
}
