/*
 * A MaterialCardView that, once given a positive aspect ratio, sets its height to its measured
 * width times that ratio.
 */
package com.ixrito.common.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

class MaterialRatioCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyle : Int = 0
) : MaterialCardView(context, attrs, defaultStyle) {

    private var aspectRatio: Float = 0f

    fun setAspectRatio(ratio: Float) {
        aspectRatio = ratio
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (aspectRatio > 0) {
            // Example: a width of 1080 and a ratio of 0.5625 give 607.5, which is truncated to
            // 607; a ratio of zero or less keeps the superclass size.
            val height = (measuredWidth * aspectRatio).toInt()

            setMeasuredDimension(measuredWidth, height)

            // Reassigning layoutParams with the new height keeps the params in step with the
            // measured size.
            layoutParams
                .let { params ->
                    layoutParams = params
                        .apply { this.height = height }
                }
        }
    }

}
