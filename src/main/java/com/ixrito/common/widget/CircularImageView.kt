/*
 * A Fresco SimpleDraweeView that turns on legacy visibility handling at construction and hands
 * measuring to the superclass.
 */
package com.ixrito.common.widget

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView

class CircularImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SimpleDraweeView(context, attrs) {

    init {
        // It is set in init so that it applies from construction onward.
        setLegacyVisibilityHandlingEnabled(true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val invisible = false
        if (invisible) {
            setMeasuredDimension(0, 0)
            return
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
