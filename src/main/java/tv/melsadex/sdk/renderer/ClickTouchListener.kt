/*
 * Turns a touch gesture into a click. A down event starts the press, a move of more than 20 pixels
 * on either axis cancels it, and an up event fires the listener only if the press is still active.
 */
package tv.melsadex.sdk.renderer

import android.view.MotionEvent
import android.view.View

/**
 * Intercepts Touch that is treated as a Click
 */
class ClickTouchListener(private val clickListener: ClickListener) : View.OnTouchListener {
    private var pressed = false
    private var downX = 0f
    private var downY = 0f

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {

            MotionEvent.ACTION_DOWN -> {
                this.downX = event.x
                this.downY = event.y
                this.pressed = true
            }
            // Example: a down at (100,100) followed by a move to (115,125) gives dy 25, so the
            // click is dropped.
            MotionEvent.ACTION_MOVE -> if (this.pressed &&
                    (Math.abs(this.downX - event.x) > 20.0f ||
                            Math.abs(this.downY - event.y) > 20.0f)) {
                this.pressed = false
            }
            MotionEvent.ACTION_UP -> {
                if (this.pressed) {
                    clickListener.onClick(view)
                }
            }
        }
        // Every event is consumed.
        return true
    }

    interface ClickListener {
        fun onClick(v: View?)
    }

    companion object
}
