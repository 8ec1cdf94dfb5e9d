/*
 * Limits an EditText's input to the remote-config user status length, turns on a matching
 * character counter in its TextInputLayout, and sets a short-message text input type without
 * suggestions.
 */
package com.ixrito.app.ui.feature.preferences

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.ixrito.app.core.rc.RemoteConfigManager as RemoteConfigPrefs

object EditTextLengthLimiter : Function1<EditText, Unit> {
    override fun invoke(editText: EditText) {
        // The field must sit two levels below a TextInputLayout, or this cast throws.
        val textInputLayout = editText.parent.parent as TextInputLayout
        textInputLayout.counterMaxLength = RemoteConfigPrefs.userStatusLength
        textInputLayout.isCounterEnabled = true
        editText.filters = arrayOf(InputFilter.LengthFilter(RemoteConfigPrefs.userStatusLength))
        editText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }
}
