/*
 * Gson request body pairing an optional review text and rating with app build identifiers and
 * details of the device and its locale.
 */
package com.ixrito.core.data.network.user.model

import android.os.Build

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Locale

/**
 * App identifiers default to fixed literals, while fingerprint, model, OS and locale defaults are
 * read from Build and Locale.getDefault() whenever the constructor runs without them; hl and cc
 * hold the locale's language and country codes.
 */
data class ReviewRequest(
    @SerializedName("review") val review: String? = null,
    @SerializedName("rating") val rating: Float? = null,
    @SerializedName("versionCode") val versionCode: Int? = 668,
    @SerializedName("versionName") val versionName: String? = "5.9.28",
    @SerializedName("packageName") val packageName: String? = "com.ixrito.quotes",
    @SerializedName("flavor") val flavor: String? = "quotes",
    @SerializedName("type") val type: String? = "release",
    @SerializedName("debug") val debug: Boolean? = false,
    @SerializedName("fingerprint") val fingerprint: String? = Build.FINGERPRINT,
    @SerializedName("model") val model: String? = Build.MODEL,
    @SerializedName("osVersion") val osVersion: Int? = Build.VERSION.SDK_INT,
    @SerializedName("osName") val osName: String? = Build.VERSION.RELEASE,
    @SerializedName("hl") val hl: String? = Locale.getDefault().language,
    @SerializedName("cc") val cc: String? = Locale.getDefault().country
) : Serializable
