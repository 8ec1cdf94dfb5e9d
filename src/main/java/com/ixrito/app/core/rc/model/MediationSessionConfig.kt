/*
 * Pairs required minimum session and day counts; Parcelable, no defaults.
 */
package com.ixrito.app.core.rc.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediationSessionConfig(
    val minSession: Int,
    val minDays: Int
) : Parcelable
