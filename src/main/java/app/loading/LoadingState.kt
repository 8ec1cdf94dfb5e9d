/*
 * Lists the loading states, which Gson reads and writes under their own names. Each state also
 * maps to an array of attribute ids.
 */
package app.loading

import com.google.gson.annotations.SerializedName
import com.ixrito.app.R

enum class LoadingState {
    @SerializedName("IDLE")
    IDLE,
    @SerializedName("LOADING")
    LOADING,
    @SerializedName("FAILED")
    FAILED,
    @SerializedName("SUCCESS")
    SUCCESS,
    @SerializedName("CLICKED")
    CLICKED,
    @SerializedName("CLOSED")
    CLOSED,
    @SerializedName("COMPLETED")
    COMPLETED,
    @SerializedName("STARTED")
    STARTED;

    /**
     * IDLE gives an empty array. LOADING gives loading_on, FAILED gives loading_off, and SUCCESS
     * and every later state give loading_successful.
     */
    fun toColorState(): IntArray {
        return when(this) {
            IDLE -> intArrayOf()
            LOADING -> intArrayOf(R.attr.loading_on)
            FAILED -> intArrayOf(R.attr.loading_off)
            SUCCESS -> intArrayOf(R.attr.loading_successful)
            else -> intArrayOf(R.attr.loading_successful)
        }
    }

    companion object
}
