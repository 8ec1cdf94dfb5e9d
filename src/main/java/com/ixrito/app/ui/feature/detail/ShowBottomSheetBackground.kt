package com.ixrito.app.ui.feature.detail

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * True if the bottom sheet is half expanded or expanded.
 */
object ShowBottomSheetBackground : (Int) -> Boolean {
    /**
     * Every other state, such as collapsed, hidden, dragging or settling, gives false.
     */
    private fun isExpandedState(value: Int) = value == BottomSheetBehavior.STATE_HALF_EXPANDED || value == BottomSheetBehavior.STATE_EXPANDED
    override operator fun invoke(other: Int) = isExpandedState(other)
}
