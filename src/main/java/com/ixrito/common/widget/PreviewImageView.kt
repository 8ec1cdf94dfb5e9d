/*
 * Extends the drawee view so its measured size can follow a clamped aspect ratio and a max height.
 * setAspectRatio clamps the ratio into minRatio..maxRatio and stores it. onMeasure then derives
 * one side from the other according to dominantMeasurement and caps the height. Drawing is skipped
 * when the bitmap is recycled, and isAlwaysTrue() decides whether max height comes from the
 * superclass or a local field.
 */
package com.ixrito.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView
import com.ixrito.app.util.ext.BuildExtensionKt.isAlwaysTrue

/**
 * Image view used for displaying image previews.
 */
open class PreviewImageView(context: Context?, attrs: AttributeSet?) : SimpleDraweeView(
    context,
    attrs
) {
    companion object {}

    init {
        setLegacyVisibilityHandlingEnabled(true)
    }

    /**
     * The dominant dimension - used to determine the measure when aspect ratio is enabled.
     */
    var dominantMeasurement = 0
        set(value) {
            // Only 0 (height follows width) and 1 (width follows height) are accepted. Any other
            // value throws IllegalArgumentException.
            require(value == 1 || value == 0) { "Invalid measurement type." }
            field = value
        }

    /**
     * The maximum aspect ratio.
     */
    var maxRatio: Double? = null

    /**
     * The minimum aspect ratio.
     */
    var minRatio: Double? = null

    /**
     * Whether the aspect ratio is enabled.
     */
    var aspectRatioEnabled = false

    /**
     * Holds the clamped ratio that onMeasure reads. It changes only when setAspectRatio runs with
     * aspectRatioEnabled, so otherwise it stays 1.
     */
    private var aspectRatio = 1f

    // Max height kept locally for when the super implementation is not used.
    private var maxHeightOverride = Int.MAX_VALUE

    override fun getMaxHeight(): Int {
        return if (isAlwaysTrue()) {
            super.getMaxHeight()
        } else {
            maxHeightOverride
        }
    }

    override fun getAspectRatio(): Float {
        return aspectRatio
    }

    override fun onDraw(canvas: Canvas) {
        // Catch recycled drawables
        val drawable = getDrawable()
        if (drawable != null && drawable is BitmapDrawable) {
            val bitmap: Bitmap? = drawable.bitmap
            // Canvas throws when asked to draw a recycled bitmap, so the frame is left blank
            // instead.
            if (bitmap != null && bitmap.isRecycled()) {
                return
            }
        }
        super.onDraw(canvas)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var width = getMeasuredWidth()
        var height = getMeasuredHeight()

        // For example, a measured width of 400 with ratio 0.75 and dominantMeasurement 0 gives a
        // height of 300.
        if (aspectRatioEnabled) {
            when (dominantMeasurement) {
                1 -> width =
                    (height * aspectRatio).toInt()

                0 -> height =
                    (width * aspectRatio).toInt()

                else -> throw IllegalStateException("Unknown measurement with ID $dominantMeasurement")
            }
        }

        // Int.MAX_VALUE means there is no max height. Otherwise the height is capped, then raised
        // to the minimum height when isAlwaysTrue() holds.
        if (getMaxHeight() != Int.MAX_VALUE) {
            if (height > getMaxHeight()) {
                height = getMaxHeight()
            }

            if (isAlwaysTrue() && height < getMinimumHeight()) {
                height = getMinimumHeight()
            }
        }

        // The superclass measurement is replaced only when one of the adjustments above could have
        // applied.
        if (getMaxHeight() != Int.MAX_VALUE || aspectRatioEnabled) {
            setMeasuredDimension(width, height)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Keeps the top-level drawable covering the whole view after every resize.
        getTopLevelDrawable()?.let { drawable: Drawable ->
            drawable.setBounds(0, 0, w, h)
        }
    }

    override fun setAspectRatio(aspectRatio: Float) {
        if (aspectRatioEnabled) {
            var _aspectRatio = aspectRatio
            // maxRatio is applied before minRatio, so the minimum wins when it exceeds the
            // maximum. With min 0.5 and max 2, an input of 3 becomes 2.
            maxRatio?.let {
                _aspectRatio =
                    Math.min(_aspectRatio.toDouble(), maxRatio!!)
                        .toFloat()
            }
            minRatio?.let {
                _aspectRatio =
                    Math.max(_aspectRatio.toDouble(), minRatio!!)
                        .toFloat()
            }

            this.aspectRatio = _aspectRatio

            super.setAspectRatio(_aspectRatio)
        } else {
            super.setAspectRatio(aspectRatio)
        }
    }

    override fun setMaxHeight(maxHeight: Int) {
        if (isAlwaysTrue()) {
            super.setMaxHeight(maxHeight)
        }

        // Stored in every case, so getMaxHeight has a value when the superclass path is not used.
        maxHeightOverride = maxHeight
    }
}
