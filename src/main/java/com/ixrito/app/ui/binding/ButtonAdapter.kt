/*
 * Binds the enabled and selected attributes of a Button straight to its isEnabled and isSelected
 * properties.
 */
package com.ixrito.app.ui.binding

import android.widget.Button
import androidx.databinding.BindingAdapter

/**
 * Data Binding adapters specific to the Button.
 */
@BindingAdapter("android:enabled")
fun setButtonEnabled(view: Button, enabled: Boolean) {
    view.isEnabled = enabled
}

@BindingAdapter("android:selected")
fun setButtonSelected(view: Button, selected: Boolean) {
    view.isSelected = selected
}
