/*
 * Code-side counterpart of bindInsets for system-window padding only. Margins and navigation
 * dimensions are passed as null, so margins are never touched.
 */
package com.ixrito.common.inset

import android.view.View

fun View.applyInsets(
    systemPaddingLeft: Boolean = false,
    systemPaddingTop: Boolean = false,
    systemPaddingRight: Boolean = false,
    systemPaddingBottom: Boolean = false
) {
    // A side left false keeps its current padding. For example, top true with an initial padding
    // of 8 and a 24 inset gives 32.
    InsetterManager.setOnApplyInsetsListener(this) { view, insets, initialState ->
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
            systemMarginDimensions = null,
            navigationPaddingDimensions = null,
            navigationMarginDimensions = null
        )
    }
}
