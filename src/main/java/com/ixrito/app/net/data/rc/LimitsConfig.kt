/*
 * Holds per-feature numeric limits as a Parcelable that Gson fills from the JSON keys named in
 * each annotation.
 */
package com.ixrito.app.net.data.rc

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Defaults apply to Kotlin construction; dailyShareLimit alone is nullable and defaults to null.
 */
@Parcelize
data class LimitsConfig(
    @SerializedName("bookmarkLimit")
    val bookmarkLimit: Int = 30,
    @SerializedName("dailyDownloadLimit")
    val dailyDownloadLimit: Int = 10,
    @SerializedName("dailyGifCommentLimit")
    val dailyGifCommentLimit: Int = 5,
    @SerializedName("dailyShareLimit")
    val dailyShareLimit: Int? = null,
) : Parcelable
