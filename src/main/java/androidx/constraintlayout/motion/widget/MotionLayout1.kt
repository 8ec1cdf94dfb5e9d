package androidx.constraintlayout.motion.widget

import android.content.Context
import android.util.AttributeSet

/**
 * A MotionLayout that animates to a given progress. It stands in MotionLayout's package because
 * animateTo is package-private there.
 */
open class MotionLayout1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {

    fun animateProgress(progress: Float) {
        animateTo(progress)
    }
}
