/*
 * Draws the view's outline as one dash whose length follows an animated fraction, on a
 * gradient-drawable background set at construction.
 */
package com.ixrito.common.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.ixrito.app.util.ext.resolveThemeColor
import com.ixrito.quotes.R

class OutlineStrokeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    init {
        setBackgroundResource(R.drawable.detail_bottom_input_outline)
    }

    private val strokeWidth = context.resources.getDimensionPixelSize(R.dimen.avatar_profile_stroke)
    var strokeAnimColor = context.resolveThemeColor(R.attr.colorSurfaceDim)

    private fun applyStroke(value: Float) {
        (background as GradientDrawable).apply {
            // Dash length is the fraction times the perimeter and the gap is a full perimeter, so
            // one dash shows. Width 100 and height 50 give a perimeter of 300, and a value of 0.5
            // draws a 150 px dash. A value at or below zero gives stroke width 0. The cast needs
            // the background to still be a GradientDrawable.
            val s = value * (width + height) * 2
            setStroke(if (value <= 0) 0 else strokeWidth, strokeAnimColor, s, (width + height) * 2f)
        }
    }

    fun setStrokeAnim(value: Float) {
        applyStroke(value)
    }
}
