/*
 * Each call inverts the button's checked state, so two calls cancel each other out.
 */
package com.ixrito.app.ui.feature.detail

import com.google.android.material.button.MaterialButton

class BookmarkToggleSecond(
    private val button: MaterialButton
) {
    operator fun invoke() {
        button.isChecked = !button.isChecked
    }
}
