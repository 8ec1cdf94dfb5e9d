/*
 * Holds per-feature usage caps, with Gson key names fixed by annotations and defaults applied when
 * values are omitted; dailyShareLimit alone may be null.
 */
package com.ixrito.app.core.rc.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LimitsConfig(
    @SerializedName("bookmarkLimit")
    val bookmarkLimit: Int = 30,
    @SerializedName("dailyDownloadLimit")
    val dailyDownloadLimit: Int = 10,
    @SerializedName("dailyGifCommentLimit")
    val dailyGifCommentLimit: Int = 5,
    @SerializedName("dailyShareLimit")
    val dailyShareLimit: Int? = null
    ): Parcelable
