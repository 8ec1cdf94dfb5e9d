/*
 * Describes a user's rating and review together with app version, device model, OS details and
 * install time, mapped field by field to JSON keys through Gson.
 */
package com.ixrito.app.net.data.container

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Defaults: both dates take the moment the object is built, osVersion is -1 and anonymous is true.
 */
data class WeldaDor(
	@SerializedName("userId")
	var userId: Int = 0,
	@SerializedName("displayName")
	var displayName: String = "",
	@SerializedName("rating")
	var rating: Float = 0.toFloat(),
	@SerializedName("os")
	var os: String = "",
	@SerializedName("review")
	var review: String = "",
	@SerializedName("versionName")
	var versionName: String = "",
	@SerializedName("model")
	var model: String = "",
	@SerializedName("timestamp")
	var timestamp: Date = Date(),
	@SerializedName("firstInstallTime")
	var firstInstallTime: Date = Date(),
	@SerializedName("anonymous")
	var anonymous: Boolean = true,
	@SerializedName("mail")
	var mail: String = "",
	@SerializedName("osVersion")
	var osVersion: Int = -1
)
