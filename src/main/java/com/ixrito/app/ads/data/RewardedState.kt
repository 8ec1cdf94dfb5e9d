/*
 * Lists the stages a rewarded ad goes through, with Gson names equal to the constant names. Each
 * stage maps to style attributes that set a loading indicator's look.
 */
package com.ixrito.app.ads.data

import com.google.gson.annotations.SerializedName
import com.ixrito.quotes.R

enum class RewardedState {
    @SerializedName("IDLE") IDLE,
    @SerializedName("LOADING") LOADING,
    @SerializedName("FAILED") FAILED,
    @SerializedName("SUCCESS") SUCCESS,
    @SerializedName("CLICKED") CLICKED,
    @SerializedName("CLOSED") CLOSED,
    @SerializedName("COMPLETED") COMPLETED,
    @SerializedName("STARTED") STARTED;

    /**
     * IDLE gives an empty array. Every stage other than IDLE, LOADING and FAILED shares the
     * successful attribute.
     */
    val loadingAttrs: IntArray get() = when (this) {
        IDLE -> arrayOf<Int>()
        LOADING -> arrayOf(R.attr.loading_on)
        FAILED -> arrayOf(R.attr.loading_off)
        else -> arrayOf(R.attr.loading_successful)
    }.toIntArray()

    companion object
}
