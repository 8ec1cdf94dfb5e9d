/*
 * Forwards bottom-sheet events to the holder. A slide passes its offset to updateMotionProgress. A
 * state change passes -1 with the new state, and stores that state in holderStateLiveData only
 * when it differs.
 */
package com.ixrito.app.ui.feature.detail

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixrito.app.util.ext.setIfChanged

class DetailBottomSheetCallback(
    private val holder: DetailViewHolder
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        holder.updateMotionProgress(slideOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        holder.updateMotionProgress(-1.0f, newState)
        holder.holderStateLiveData.setIfChanged(newState)
    }
}
