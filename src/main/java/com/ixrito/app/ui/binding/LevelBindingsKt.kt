@file:JvmName("LevelBindingsKt")

package com.ixrito.app.ui.binding

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.data.container.UploadState
import com.ixrito.quotes.R
import java.util.WeakHashMap

// Original text colors of each TextView, keyed weakly by the view itself
private val textColorCache = WeakHashMap<TextView, ColorStateList>()

@BindingAdapter("appliedLevelToStateSet")
fun setLevelState(view: ImageView?, level: Level?) {
    if (view != null && level != null) {
        view.setImageState(level.toColorState(), true)
    }
}

@BindingAdapter("appliedLevelToStateSetWithPadding")
fun setLevelStateWithPadding(view: ImageView?, level: Level?) {
    if (view != null && level != null) {
        setLevelState(view, level)
        val padding = view.context.resources.getDimensionPixelOffset(R.dimen.avatar_stroke_plus_padding)
        view.setPadding(padding, padding, padding, padding)
    }
}

@BindingAdapter("appliedLevelTextColor")
fun setLevelTextColor(view: TextView?, level: Level?) {
    if (view != null && level != null) {
        // The first bind stores the view's original colors. Later binds choose from that list, not
        // from the single color set below. Entries go away once the view is collected, and this
        // cache is shared with the upload-state adapter.
        val colorStateList = textColorCache[view] ?: run {
            textColorCache[view] = view.textColors
            view.textColors
        }
        // White is used when the state list has no entry for the level's state.
        view.setTextColor(colorStateList.getColorForState(level.toColorState(), Color.WHITE))
    }
}

@BindingAdapter("appliedUploadStateTextColor")
fun setUploadStateTextColor(view: TextView?, state: UploadState?) {
    if (view != null && state != null) {
        val colorStateList = textColorCache[view] ?: run {
            textColorCache[view] = view.textColors
            view.textColors
        }
        // White is used when the state list has no entry for the upload state.
        view.setTextColor(colorStateList.getColorForState(state.toColorState(), Color.WHITE))
    }
}
