/*
 * Abstracts lookup of a Drawable by integer id behind one method.
 */
package app.ui

import android.graphics.drawable.Drawable

interface DrawableProvider {
    fun getDrawable(id: Int): Drawable
}
