/*
 * Connects a MaterialButton's checked state to two-way data binding. The checked-change listener
 * calls InverseBindingListener.onChange, and binding then reads getChecked back.
 */
@file:JvmName("InverseCheckableMaterialButtonKt")

package com.ixrito.app.ui.binding

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.google.android.material.button.MaterialButton
import timber.log.Timber

/**
 * A null button reads as unchecked.
 */
@get:InverseBindingAdapter(attribute = "isChecked", event = "isCheckedAttrChanged")
val MaterialButton?.getChecked: Boolean
    get() = this?.isChecked ?: false

@BindingAdapter("setIsEnabled")
fun MaterialButton?.setEnabledAlpha(isEnabled: Boolean?) = this?.run {
    // This changes only opacity and never calls setEnabled, so a false or null value leaves the
    // button clickable.
    alpha = if (isEnabled == true) 1.0f else 0.7f
}

@BindingAdapter(value = ["isChecked"])
fun MaterialButton?.setCheckedIfChanged(isChecked: Boolean?) = this?.run {
    // Writing only on a real change keeps each listener-driven onChange from writing the same
    // value back.
    if (isChecked != null && this.isChecked != isChecked) {
        this.isChecked = isChecked
    }
}

@BindingAdapter(value = ["isCheckedAttrChanged"])
fun MaterialButton?.setCheckedInverseListener(
    attrChange: InverseBindingListener
) {
    this?.apply {
        // addOnCheckedChangeListener adds another listener on each bind rather than replacing the
        // previous one.
        addOnCheckedChangeListener { button, isChecked ->
            onCheckedChanged(isChecked, attrChange, button)
        }
    }
}

private fun onCheckedChanged(
    isChecked: Boolean,
    attrChange: InverseBindingListener,
    button: MaterialButton
) {
    Timber.d("setStateCheckedAttrChanged: $isChecked")
    attrChange.onChange()
}
