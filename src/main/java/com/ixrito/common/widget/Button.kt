/*
 * A MaterialButton whose setCompoundDrawablesRelative passes its call to the superclass through
 * runSafely, with everything else inherited unchanged.
 */
package com.ixrito.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.ixrito.app.util.ext.runSafely

class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    MaterialButton(context, attrs, defStyle) {

    override fun setCompoundDrawablesRelative(
        start: Drawable?,
        top: Drawable?,
        end: Drawable?,
        bottom: Drawable?
    ) {
        // Any handling of a failure in the framework call comes from runSafely, not from this
        // class.
        runSafely {
            super.setCompoundDrawablesRelative(start, top, end, bottom)
        }
    }
}
