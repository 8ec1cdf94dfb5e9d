/*
 * Sets the visibility of the comment send and GIF buttons once a MotionLayout transition
 * completes, based on the holder's bottom-sheet state.
 */
package com.ixrito.app.ui.feature.detail

import androidx.constraintlayout.motion.widget.AbstractTransitionListener
import androidx.constraintlayout.motion.widget.MotionLayout
import com.ixrito.app.ui.binding.applyVisibilityInMotionLayout

class DetailViewHolderShowBottomTransitionListener(
    private val holder: DetailViewHolder,
) : AbstractTransitionListener() {
    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // If there is no bottom binding, nothing is changed.
        val binding = holder.bottomBinding ?: return
        val showBottom = holder.bottomSheetState.value

        // Only in state 3 is the send button shown, and the GIF button appears only when
        // commentAdapter holds true. Every other state, null included, hides both buttons.
        if (showBottom == 3) {
            binding.btnCommentSend.applyVisibilityInMotionLayout(true)
            binding.btnCommentGif.applyVisibilityInMotionLayout(holder.commentAdapter.value == true)
        } else {
            binding.btnCommentSend.applyVisibilityInMotionLayout(false)
            binding.btnCommentGif.applyVisibilityInMotionLayout(false)
        }
    }
}
