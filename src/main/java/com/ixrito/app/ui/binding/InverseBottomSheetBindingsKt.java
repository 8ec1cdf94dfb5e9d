/*
 * Static binding helpers that push a state onto a view's BottomSheetBehavior and a progress value
 * onto a MotionLayout1, each doing nothing when its target is null.
 */
package com.ixrito.app.ui.binding;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout1;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class InverseBottomSheetBindingsKt {
    // Dragging and settling are transient states and are not applied
    public static final void setSheetState(final View view, int i) {
        // Zero and negative values are ignored as well, so only positive, non-transient states
        // reach the behavior.
        if (view == null || i <= 0 || i == BottomSheetBehavior.STATE_SETTLING || i == BottomSheetBehavior.STATE_DRAGGING) {
            return;
        }
        // BottomSheetBehavior.from throws IllegalArgumentException if the view's layout params
        // carry no BottomSheetBehavior.
        BottomSheetBehavior.from(view).setState(i);
    }

    public static final void setMotionProgress(MotionLayout1 motionLayout, float progress) {
        if(motionLayout == null) {
            return;
        }
        motionLayout.animateProgress(progress);
    }
}
