/*
 * Replaces the rating bar's progress drawable with a copy whose star bitmaps are painted through a
 * repeating shader inside rounded rectangles, then tints the background and progress layers from
 * the theme. toShapedDrawable walks the drawable tree recursively, turns any leaf that is not a
 * bitmap into one first, and records the first tile bitmap it meets in bitmap. onMeasure then uses
 * that tile's width to size the bar to exactly numStars tiles.
 */
package com.ixrito.app.ui.widget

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

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat
import androidx.appcompat.widget.AppCompatRatingBar

import com.ixrito.app.R

import app.util.resolveThemeColor

/**
 * Rating bar that redraws its stars as rounded, tiled shapes tinted with the theme colors.
 */
class RatingBarSvg @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.ratingBarStyle,
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    /**
     * First tile bitmap met during conversion; later tiles never replace it, and while it stays
     * null onMeasure keeps the superclass's measured width.
     */
    private var bitmap: Bitmap? = null

    init {
        val progressDrawable = getProgressDrawable()
        // The converted root is cast to LayerDrawable, so a progress drawable of any other
        // top-level type makes this throw; SRC_ATOP below tints only the opaque star pixels.
        val layerDrawable = toShapedDrawable(progressDrawable, false) as LayerDrawable
        layerDrawable.findDrawableByLayerId(android.R.id.background)?.setColorFilter(context.resolveThemeColor(R.attr.colorPrimary), PorterDuff.Mode.SRC_ATOP)
        layerDrawable.findDrawableByLayerId(android.R.id.progress)?.setColorFilter(context.resolveThemeColor(R.attr.colorSecondary), PorterDuff.Mode.SRC_ATOP)
        setProgressDrawable(layerDrawable)

    }

    private fun getDrawableShape(): Shape {
        val separation = 5f //The corner radius of each star tile
        val roundedCornerPattern = floatArrayOf(separation, separation, separation, separation, separation, separation, separation, separation)
        return RoundRectShape(roundedCornerPattern, null, null)
    }

    fun toBitmapDrawable(drawable: Drawable): BitmapDrawable {
        val separationPattern = 2
        //Create the bitmap, a little wider than the drawable
        val b = Bitmap.createBitmap(drawable.intrinsicWidth + separationPattern, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(b)
        drawable.setBounds(0, 0, (drawable.intrinsicWidth), (drawable.intrinsicHeight))
        //Draw the drawable into the bitmap
        drawable.draw(canvas)
        return BitmapDrawable(resources, b)
    }

    fun toShapedDrawable(drawable: Drawable, isClip: Boolean): Drawable {
        if (drawable is DrawableWrapperCompat) {
            drawable.drawable?.let { d -> drawable.drawable = toShapedDrawable(d, isClip) }
            return drawable
        } else if (drawable is LayerDrawable) {
            val n = drawable.numberOfLayers
            val ds = arrayOfNulls<Drawable>(n)
            for (i in 0 until n) {
                val id = drawable.getId(i)
                // Only the progress and secondaryProgress layers are wrapped in a clip, so they
                // can show part of their width while the background layer stays whole.
                ds[i] = toShapedDrawable(drawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress)
            }
            val newLayerDrawable = LayerDrawable(ds)
            for (i in 0 until n) {
                // Copying the ids keeps findDrawableByLayerId in init working on the rebuilt layer
                // drawable.
                newLayerDrawable.setId(i, drawable.getId(i))
            }
            return newLayerDrawable
        } else if (drawable is BitmapDrawable) {
            val tileBitmap = drawable.bitmap
            if (bitmap == null) {
                bitmap = tileBitmap
            }
            val shapeDrawable = ShapeDrawable(getDrawableShape())
            // REPEAT tiles the star horizontally across the bar's width, while CLAMP stretches the
            // edge row vertically instead of stacking stars.
            val shader = BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            shapeDrawable.paint.shader = shader
            shapeDrawable.paint.colorFilter = drawable.paint.colorFilter
            // The ClipDrawable reveals the tiles from the start edge in proportion to its level,
            // which is how a partial rating shows part of a star.
            return if (isClip) ClipDrawable(shapeDrawable, Gravity.START, ClipDrawable.HORIZONTAL) else shapeDrawable
        } else {
            // Other drawables are rasterized at their intrinsic size and then converted through
            // the bitmap branch.
            return toShapedDrawable(toBitmapDrawable(drawable), isClip)
        }
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (bitmap != null) {
            // For a 26 px tile and 5 stars the wanted width is 130 px; resolveSizeAndState still
            // limits it to what the width spec allows, and the superclass's height is kept.
            val w = bitmap!!.width * numStars
            setMeasuredDimension(resolveSizeAndState(w, widthMeasureSpec, 0), measuredHeight)
        }
    }
}
