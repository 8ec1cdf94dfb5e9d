/*
 * Builds a rating bar whose star drawable is rebuilt from rounded shapes and tinted from the
 * theme. At construction, toRoundedDrawable walks the progress drawable. Wrappers are updated in
 * place, layer drawables are rebuilt layer by layer, bitmaps become shader-filled rounded shapes,
 * and any other drawable is first drawn into a bitmap. Progress layers are wrapped in horizontal
 * clip drawables, so their level reveals a fraction of the row, and onMeasure sizes the width from
 * a cached star bitmap when one is held.
 */
package com.ixrito.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.graphics.drawable.DrawableWrapperCompat
import androidx.appcompat.widget.AppCompatRatingBar
import com.applovin.sdk.R
import com.ixrito.app.util.ext.resolveThemeColor

class RatingBarSvg @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.ratingBarStyle
) : AppCompatRatingBar(
    context,
    attrs,
    defStyle
) {

    init {
        // The cast requires the rebuilt top level to be a LayerDrawable. The background layer
        // takes colorPrimary and the progress layer colorSecondary, and SRC_ATOP tints only pixels
        // that are already drawn.
        val layer = toRoundedDrawable(progressDrawable, false) as LayerDrawable
        layer.findDrawableByLayerId(android.R.id.background)
            ?.setColorFilter(context.resolveThemeColor(R.attr.colorPrimary), PorterDuff.Mode.SRC_ATOP)
        layer.findDrawableByLayerId(android.R.id.progress)
            ?.setColorFilter(
                context.resolveThemeColor(com.ixrito.quotes.R.attr.colorSecondary),
                PorterDuff.Mode.SRC_ATOP
            )

        progressDrawable = layer
    }

    /**
     * Holds the first bitmap toRoundedDrawable meets, and onMeasure treats its width as one star's
     * width.
     */
    private var mCachedBitmap: Bitmap? = null

    private fun toBitmapDrawable(drawable: Drawable): BitmapDrawable {
        // Two extra transparent columns to the right of the drawing leave a gap between stars when
        // the bitmap is tiled. Bitmap.createBitmap throws if the intrinsic height is not positive.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth + 2,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            draw(canvas)
        }
        return BitmapDrawable(resources, bitmap)
    }

    private fun toRoundedDrawable(drawable: Drawable, needsScale: Boolean): Drawable {
        when (drawable) {
            is DrawableWrapperCompat -> {
                val inner = drawable.drawable
                if (inner != null) {
                    val newInner = toRoundedDrawable(inner, needsScale)
                    drawable.drawable = newInner
                }
                return drawable
            }

            is LayerDrawable -> {
                val numberOfLayers = drawable.numberOfLayers
                val outDrawables = arrayOfNulls<Drawable>(numberOfLayers)
                for (i in 0 until numberOfLayers) {
                    val id = drawable.getId(i)
                    // Only the progress and secondaryProgress layers are marked for clipping, so
                    // the background row is always fully drawn.
                    outDrawables[i] = toRoundedDrawable(
                        drawable.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress
                    )
                }
                val newLayerDrawable = LayerDrawable(outDrawables)
                // Layer ids are copied so findDrawableByLayerId still finds the background and
                // progress layers in the new drawable.
                for (i in 0 until numberOfLayers) {
                    newLayerDrawable.setId(i, drawable.getId(i))
                }
                return newLayerDrawable
            }

            is BitmapDrawable -> {
                val bitmap = drawable.bitmap
                if (mCachedBitmap == null) {
                    mCachedBitmap = bitmap
                }
                val roundedDrawable = ShapeDrawable(drawableShape)
                // REPEAT tiles the single star across the width, while CLAMP keeps it from
                // repeating down the height.
                val bitmapShader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
                roundedDrawable.paint.setShader(bitmapShader)
                roundedDrawable.paint.setColorFilter(drawable.paint.colorFilter)
                return if (needsScale) {
                    // ClipDrawable shows a share of its width set by its level, measured from the
                    // start edge, which is how the progress row shows a partial rating.
                    ClipDrawable(roundedDrawable, Gravity.START, ClipDrawable.HORIZONTAL)
                } else {
                    roundedDrawable
                }
            }
        }
        // The drawn result is a BitmapDrawable, so this second call ends in the branch above.
        return toRoundedDrawable(toBitmapDrawable(drawable), needsScale)
    }

    private val drawableShape: Shape
        get() {
            // Both radii are 5 px, so all four corners match, and each access builds a new shape.
            val roundedRadiusSmall = 5f
            val roundedRadius = 5f

            val roundedCornerRadii = floatArrayOf(
                // Top left radius in px
                roundedRadius, roundedRadius,

                // Top right radius in px
                roundedRadius, roundedRadius,

                // Bottom right radius in px
                roundedRadiusSmall, roundedRadiusSmall,

                // Bottom left radius in px
                roundedRadiusSmall, roundedRadiusSmall
            )
            return RoundRectShape(roundedCornerRadii, null, null)
        }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mCachedBitmap?.let {
            // For example, a 26 px star bitmap with numStars 5 asks for 130 px, resolved against
            // the width spec. The height stays as the superclass measured it.
            val w = it.width * numStars
            setMeasuredDimension(
                View.resolveSizeAndState(w, widthMeasureSpec, 0),
                measuredHeight
            )
        }
    }
}
