/*
 * Pairs two required session and day thresholds, with no defaults.
 */
package com.ixrito.app.net.data.rc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Without SerializedName, Gson matches the property names as keys.
 */
@Parcelize
data class MediationSessionConfig(
    val minSession: Int,
    val minDays: Int,
) : Parcelable
