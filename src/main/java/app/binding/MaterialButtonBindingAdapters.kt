/*
 * Binds MaterialButton dimming, a loading state and a two-way checked state. stateChecked is
 * written by setStateChecked and read by getStateChecked. Data binding calls getStateChecked
 * whenever the listener added by setStateCheckedAttrChanged fires onChange.
 */
package app.binding

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.google.android.material.button.MaterialButton
import logging.Logger2

object MaterialButtonBindingAdapters {
    /**
     * Both false and null dim the button to 0.7.
     */
    @JvmStatic
    @BindingAdapter("alpha")
    fun MaterialButton?.setButtonAlpha(enabled: Boolean?): Unit? =
        this?.let { it.alpha = if (enabled == true) 1.0f else 0.7f }

    /**
     * While loading the button takes no clicks and is dimmed like a disabled one; null counts as
     * not loading.
     */
    @JvmStatic
    @BindingAdapter("loading")
    fun MaterialButton?.setLoading(loading: Boolean?): Unit? =
        this?.let {
            it.isClickable = loading != true
            it.alpha = if (loading == true) 0.7f else 1.0f
        }

    /**
     * Setup checked state for this [MaterialButton]
     */
    @JvmStatic
    @BindingAdapter("stateChecked")
    fun MaterialButton?.setStateChecked(checked: Boolean?) =
        this?.let { button ->
            if (checked != null && button.isChecked != checked) {
                // Writing only when the value differs stops the checked listener from firing
                // onChange again for a value that came from the binding.
                button.isChecked = checked
            }
        }

    /**
     * Method which adds [Boolean] attribute changed adapter for current [MaterialButton]
     */
    @JvmStatic
    @BindingAdapter("stateCheckedAttrChanged")
    fun MaterialButton?.setStateCheckedAttrChanged(attrChange: InverseBindingListener) {
        // Each call adds another listener; earlier ones are not removed.
        this?.addOnCheckedChangeListener { button, checked ->
            notifyStateCheckedChanged(attrChange, button, checked)
        }
    }

    @JvmStatic
    fun notifyStateCheckedChanged(attrChange: InverseBindingListener, button: MaterialButton, checked: Boolean) {
        Logger2.debug("setStateCheckedAttrChanged: $checked")
        attrChange.onChange()
    }

    @JvmStatic
    @InverseBindingAdapter(
        attribute = "stateChecked",
        event = "stateCheckedAttrChanged"
    )
    /**
     * A null button reads as unchecked.
     */
    fun MaterialButton?.getStateChecked(): Boolean {
        return this?.isChecked ?: false
    }
}
