/*
 * Holds four Parcelable flags for download, subscribe, share and bookmark; the first two default
 * to true, the others to false.
 */
package com.ixrito.app.core.rc.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginConfig(
    @SerializedName("download")
    val download: Boolean = true,
    @SerializedName("subscribe")
    val subscribe: Boolean = true,
    @SerializedName("share")
    val share: Boolean = false,
    @SerializedName("bookmark")
    val bookmark: Boolean = false
    ): Parcelable
