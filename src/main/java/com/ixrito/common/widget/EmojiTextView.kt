/*
 * An AppCompatTextView that adds emoji support through EmojiTextViewHelper, but only while
 * MainInitializer.launchStatic is true; otherwise each override falls back to plain TextView
 * behavior. Each helper call goes through runSafely.
 */
package com.ixrito.common.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.ActionMode
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.emoji.widget.EmojiTextViewHelper
import app.launch.MainInitializer
import com.ixrito.app.util.ext.runSafely

class EmojiTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyle: Int = 0
) : AppCompatTextView(context, attrs, defaultStyle) {

    /**
     * This is a getter, not a stored field: each access builds a new helper, so no helper state
     * carries over between calls.
     */
    private val emojiTextViewHelper: EmojiTextViewHelper
        get() = EmojiTextViewHelper(this)

    init {
        if (MainInitializer.launchStatic) {
            runSafely {
                emojiTextViewHelper.updateTransformationMethod()
            }
        }
    }

    override fun setAllCaps(allCaps: Boolean) {
        // The superclass runs first, and then the helper applies the same flag to its emoji
        // transformation.
        super.setAllCaps(allCaps)
        if (MainInitializer.launchStatic) {
            runSafely {
                emojiTextViewHelper.setAllCaps(allCaps)
            }
        }
    }

    override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback?) {
        // A null callback skips the wrapping and goes straight to the superclass.
        if (MainInitializer.launchStatic && actionModeCallback != null) {
            runSafely {
                super.setCustomSelectionActionModeCallback(
                    TextViewCompat.wrapCustomSelectionActionModeCallback(
                        this,
                        actionModeCallback!!
                    )
                )
            }
        } else {
            super.setCustomSelectionActionModeCallback(actionModeCallback)
        }
    }

    override fun setFilters(filters: Array<out InputFilter>) {
        if (MainInitializer.launchStatic) {
            runSafely {
                // The helper returns the filter array with its emoji filter added, and that array
                // replaces what the caller passed.
                super.setFilters(emojiTextViewHelper.getFilters(filters!!))
            }
        } else {
            super.setFilters(filters)
        }
    }

}
