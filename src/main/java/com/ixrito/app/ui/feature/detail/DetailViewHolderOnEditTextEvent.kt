/*
 * Hides the keyboard on an edit-text event; the EditText itself is not used.
 */
package com.ixrito.app.ui.feature.detail

import android.widget.EditText

internal fun DetailViewHolder.onEditTextEvent(it: EditText) {
    hideKeyboard()
}
