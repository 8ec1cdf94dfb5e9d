/*
 * Groups rating thresholds as a Parcelable; every field has a default value.
 */
package com.ixrito.app.net.data.rc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only trigger is nullable; its default is MAIN.
 */
@Parcelize
data class RatingConfig(
    val trigger: RatingTrigger? = RatingTrigger.MAIN,
    val timeout: Int = 10,
    val successRate: Float = 4.0f,
    val minSession: Int = 3,
    val repeat: Int = 12,
) : Parcelable
