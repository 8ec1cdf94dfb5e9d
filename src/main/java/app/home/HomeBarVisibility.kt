package app.home

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior

/**
 * Shows or hides the home bottom bar through its hide-on-scroll behaviour, so the bar and the
 * behaviour keep the same state. A bar without that behaviour is left as it is.
 */
object HomeBarVisibility {

    fun show(bar: View) {
        behavior(bar)?.slideUp(bar)
    }

    fun hide(bar: View) {
        behavior(bar)?.slideDown(bar)
    }

    @Suppress("UNCHECKED_CAST")
    private fun behavior(bar: View): HideBottomViewOnScrollBehavior<View>? =
        (bar.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? HideBottomViewOnScrollBehavior<View>
}
