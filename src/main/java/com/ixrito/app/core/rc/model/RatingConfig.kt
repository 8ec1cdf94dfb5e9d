/*
 * Holds Parcelable rating settings; every field has a default, trigger defaults to
 * RatingTrigger.MAIN and successRate to 4.
 */
package com.ixrito.app.core.rc.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.ixrito.app.net.data.rc.RatingTrigger

@Parcelize
data class RatingConfig(
    val trigger: RatingTrigger? = RatingTrigger.MAIN,
    val timeout: Int = 10,
    val successRate: Float = 4f,
    val minSession: Int = 3,
    val repeat: Int = 12): Parcelable
