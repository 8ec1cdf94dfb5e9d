package com.ixrito.common.sidescroller

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Item animator that skips move animations and resets the translation of moved items
 */
class SideScrollerItemAnimator : DefaultItemAnimator() {
    /**
     * Moved items jump to their new position; translation is reset only on axes that actually
     * changed.
     */
    override fun animateMove(holder: RecyclerView.ViewHolder?, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        holder!!.itemView.apply {
            val deltaX = toX - fromX
            val deltaY = toY - fromY
            if (deltaX != 0) translationX = 0f
            if (deltaY != 0) translationY = 0f
        }

        dispatchMoveFinished(holder)
        return false
    }
}
