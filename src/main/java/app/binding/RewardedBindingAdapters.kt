/*
 * Colors a MaterialButton's background tint and text from a LoadingState. The tint and text color
 * lists of the first button bound are stored in the object's fields and reused for every later
 * button. Each bind picks the single color for the state's color state, falling back to white.
 */
package app.binding

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.databinding.BindingAdapter
import app.loading.LoadingState
import com.google.android.material.button.MaterialButton

/**
 *
 * Binding Adapters for rewarded button state
 *
 */

object RewardedBindingAdapters {
    /**
     * These are shared by all buttons and never reset, so every button uses the first button's
     * lists.
     */
    var defaultTextColors: ColorStateList? = null
    var defaultBackgroundTint: ColorStateList? = null

    @JvmStatic
    @BindingAdapter("rewardedState")
    fun MaterialButton?.setRewardedState(state: LoadingState?) {
        if (this != null && state != null) {
            var color = defaultBackgroundTint
            if (color == null) {
                color = this.backgroundTintList
                defaultBackgroundTint = color
            }

            var textColor = defaultTextColors
            if (textColor == null) {
                textColor = this.textColors
                defaultTextColors = textColor
            }

            if (color != null) {
                // This replaces the tint with a single-color list, which is why the original list
                // is saved: reading backgroundTintList on a later bind would return only one
                // color.
                this.backgroundTintList =
                    ColorStateList.valueOf(color.getColorForState(state.toColorState(), Color.WHITE))
            }
            if (textColor != null) {
                this.setTextColor(
                    ColorStateList.valueOf(
                        textColor.getColorForState(
                            state.toColorState(),
                            Color.WHITE
                        )
                    )
                )
            }
        }
    }
}
