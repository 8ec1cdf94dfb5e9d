/*
 * Carries four Boolean flags read by Gson from JSON, passable between Android components as a
 * Parcelable.
 */
package com.ixrito.app.net.data.rc

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Defaults are true for download and subscribe, and false for share and bookmark.
 */
@Parcelize
data class LoginConfig(
    @SerializedName("download")
    val download: Boolean = true,
    @SerializedName("subscribe")
    val subscribe: Boolean = true,
    @SerializedName("share")
    val share: Boolean = false,
    @SerializedName("bookmark")
    val bookmark: Boolean = false,
) : Parcelable
