/*
 * Turns a nullable bottom sheet state into a LiveData that emits only the hidden, half-expanded or
 * expanded states.
 */
package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.google.android.material.bottomsheet.BottomSheetBehavior

object BottomSheetReducedLiveData : (Int?) -> LiveData<Int> {
    override fun invoke(input: Int?): LiveData<Int> = liveData(timeoutInMs = 0L) {
        // A null input ends the block with no emission, so the LiveData keeps no value.
        val state = input ?: return@liveData

        if (state == BottomSheetBehavior.STATE_HIDDEN ||
            state == BottomSheetBehavior.STATE_HALF_EXPANDED ||
            state == BottomSheetBehavior.STATE_EXPANDED) {
            emit(state)
        }
    }
}
