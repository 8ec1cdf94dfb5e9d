/*
 * Makes item moves instant: translation is cleared on each axis the item moved along, the move is
 * reported finished at once, and returning false tells RecyclerView that nothing is pending.
 */
package app.ui.loadstate

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom item animator that resets any translation of items when they move.
 */
class ResetTranslationItemAnimator : DefaultItemAnimator() {
    override fun animateMove(holder: RecyclerView.ViewHolder?, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder!!.itemView
        val deltaX = toX - fromX
        val deltaY = toY - fromY
        if (deltaX != 0) {
            view.translationX = 0f
        }
        if (deltaY != 0) {
            view.translationY = 0f
        }
        dispatchMoveFinished(holder)
        return false
    }
}
