/*
 * Gson reads an upload state from the strings "0" to "5". Each state maps to a theme colour
 * attribute, a drawable-state set and a localized label, which are used to show it.
 */
package com.ixrito.app.net.data.container

import android.content.Context
import androidx.annotation.AttrRes
import com.google.gson.annotations.SerializedName
import com.ixrito.app.util.ext.resolveThemeColor
import com.ixrito.app.R

/**
 * code equals the ordinal for every constant.
 */
enum class UploadState(val code: Int) {
    @SerializedName("0")
    PROCESSING(0),

    @SerializedName("1")
    RELEASED(1),

    @SerializedName("2")
    REVIEW(2),

    @SerializedName("3")
    REJECTED(3),

    @SerializedName("4")
    ERROR(4),

    @SerializedName("5")
    UNRELEASED(5);

    @AttrRes
    fun toColorRes(): Int = when (this) {
        // Only RELEASED uses the plain foreground colour. Pending states use the variant colour,
        // and failures use colorSecondary.
        RELEASED -> R.attr.colorOnBackground
        PROCESSING, REVIEW, UNRELEASED -> R.attr.colorOnBackgroundVariant
        REJECTED, ERROR -> R.attr.colorSecondary
    }

    fun toColorState(): IntArray = when (this) {
        PROCESSING -> intArrayOf(R.attr.us_processing)
        // RELEASED gives an empty state set, so in a state list only an entry with no state
        // requirements matches it.
        RELEASED -> intArrayOf()
        REVIEW -> intArrayOf(R.attr.us_review)
        UNRELEASED -> intArrayOf(R.attr.us_unreleased)
        REJECTED -> intArrayOf(R.attr.us_rejected)
        ERROR -> intArrayOf(R.attr.us_error)
    }

    fun toNames(context: Context) = when (this) {
        RELEASED -> context.getString(R.string.profile_upload_state_released)
        PROCESSING -> context.getString(R.string.profile_upload_state_processing)
        REVIEW -> context.getString(R.string.profile_upload_state_review)
        UNRELEASED -> context.getString(R.string.profile_upload_state_unreleased)
        REJECTED -> context.getString(R.string.profile_upload_state_rejected)
        ERROR -> context.getString(R.string.profile_upload_state_error)
    }

    /**
     * Resolves the attribute from toColorRes against the context's theme.
     */
    fun toColor(context: Context): Int = context.resolveThemeColor(toColorRes())

    companion object {
        fun from(code: Int): UploadState {
            // Compares the ordinal rather than code, and the two match for every constant. So
            // from(3) gives REJECTED, and any unknown number falls back to RELEASED.
            return values().firstOrNull { it.ordinal == code } ?: UploadState.RELEASED
        }
    }
}
