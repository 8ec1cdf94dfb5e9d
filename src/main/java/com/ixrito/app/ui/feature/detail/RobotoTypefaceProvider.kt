/*
 * Loads the regular Roboto font for the view's context. If loading throws, the error is logged and
 * null is returned, so callers must handle a missing typeface.
 */
package com.ixrito.app.ui.feature.detail

import android.graphics.Typeface
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.ixrito.quotes.R

import timber.log.Timber

internal class RobotoTypefaceProvider(private val view: View) {
    operator fun invoke(): Typeface? = try {
        ResourcesCompat.getFont(view.context, R.font.roboto)
    } catch (e: Exception) {
        Timber.e("LinkifyListener $e")
        null
    }
}
