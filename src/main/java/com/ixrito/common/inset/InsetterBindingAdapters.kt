/*
 * Lets layouts opt a view into window-inset padding and margins per side through sixteen boolean
 * attributes. Each attribute group becomes an EnumSet, and InsetterManager feeds every inset
 * update to applyInsetsToView together with the view's initial padding and margins, which are
 * captured once and stored in a view tag. For each side, a navigation-bar setting wins over a
 * system-window setting. A side with neither setting keeps its current value.
 */
package com.ixrito.common.inset

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * With requireAll false, data binding passes false for any attribute left out of the layout.
 */
@BindingAdapter(
    value = ["insetted_padding_left", "insetted_padding_top", "insetted_padding_right", "insetted_padding_bottom",
        "insetted_padding_navigation_left", "insetted_padding_navigation_top", "insetted_padding_navigation_right", "insetted_padding_navigation_bottom",
        "insetted_margin_left", "insetted_margin_top", "insetted_margin_right", "insetted_margin_bottom",
        "insetted_margin_navigation_left", "insetted_margin_navigation_top", "insetted_margin_navigation_right", "insetted_margin_navigation_bottom"
    ],
    requireAll = false
)
/**
 * Margin flags need MarginLayoutParams on the view, or applyInsetsToView throws
 * IllegalArgumentException.
 */
fun bindInsets(
    v: View,
    systemPaddingLeft: Boolean,
    systemPaddingTop: Boolean,
    systemPaddingRight: Boolean,
    systemPaddingBottom: Boolean,
    navigationPaddingLeft: Boolean,
    navigationPaddingTop: Boolean,
    navigationPaddingRight: Boolean,
    navigationPaddingBottom: Boolean,
    systemMarginLeft: Boolean,
    systemMarginTop: Boolean,
    systemMarginRight: Boolean,
    systemMarginBottom: Boolean,
    navigationMarginLeft: Boolean,
    navigationMarginTop: Boolean,
    navigationMarginRight: Boolean,
    navigationMarginBottom: Boolean
) {
    // Values are computed from the initial state, so repeated inset passes don't add up. For
    // example, an initial left padding of 16 with a 48 navigation inset gives 64 on every pass.
    InsetterManager.setOnApplyInsetsListener(v) { view, insets, initialState ->
        InsetterManager.applyInsetsToView(
            view = view,
            insets = insets,
            initialState = initialState,
            systemPaddingDimensions = InsetterManager.buildInsetDimensions(
                left = systemPaddingLeft,
                top = systemPaddingTop,
                right = systemPaddingRight,
                bottom = systemPaddingBottom
            ),
            systemMarginDimensions = InsetterManager.buildInsetDimensions(
                left = systemMarginLeft,
                top = systemMarginTop,
                right = systemMarginRight,
                bottom = systemMarginBottom
            ),
            navigationPaddingDimensions = InsetterManager.buildInsetDimensions(
                left = navigationPaddingLeft,
                top = navigationPaddingTop,
                right = navigationPaddingRight,
                bottom = navigationPaddingBottom
            ),
            navigationMarginDimensions = InsetterManager.buildInsetDimensions(
                left = navigationMarginLeft,
                top = navigationMarginTop,
                right = navigationMarginRight,
                bottom = navigationMarginBottom
            )
        )
    }
}
