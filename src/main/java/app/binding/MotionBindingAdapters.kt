/*
 * Drives a bottom sheet's state and a MotionLayout1's progress from bound values.
 */
package app.binding

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout1
import androidx.databinding.BindingAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Binding adapter for MotionLayout container item
 *
 */
object MotionBindingAdapters {
    @JvmStatic
    @BindingAdapter("bottomSheetState")
    fun View?.setBottomSheetState(state: Int) {
        // Zero, negative values and the transient SETTLING and DRAGGING states are skipped, since
        // BottomSheetBehavior does not accept those as a target state.
        if (this != null && state > 0 && state != BottomSheetBehavior.STATE_SETTLING && state != BottomSheetBehavior.STATE_DRAGGING) {
            BottomSheetBehavior.from(this).state = state
        }
    }

    @JvmStatic
    @BindingAdapter("slideOffset")
    fun MotionLayout1?.setSlideOffset(offset: Float) {
        if (this == null) return
        this.animateProgress(offset)
    }
}
