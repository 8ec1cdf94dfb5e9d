package com.ixrito.app.ui.feature.preferences

import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.ixrito.app.core.rc.RemoteConfigManager as RemoteConfigPrefs
import java.util.regex.Pattern

/**
 * Configures the display name input: length counter, allowed characters and input type.
 */
object EditTextLengthConfigurator : (EditText) -> Unit {
    override fun invoke(editText: EditText) {
        // Expects the EditText two levels inside a TextInputLayout; otherwise the cast throws
        // ClassCastException.
        val layout = editText.parent.parent as TextInputLayout
        layout.counterMaxLength = RemoteConfigPrefs.userNameLength
        layout.isCounterEnabled = true
        // The counter and the length filter use the same limit, so the counter never exceeds it.
        editText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(RemoteConfigPrefs.userNameLength),
            object : InputFilter {
                // letters and digits of any script, as Android's ICU reads [[:alnum:]] (the JDK's regex reads it as ':alnum')
                private val alphanumericPattern = Pattern.compile("^[\\p{L}\\p{N}_ ]+$")

                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    destStart: Int,
                    destEnd: Int
                ): CharSequence? {
                    val transformed = source?.subSequence(start, end)
                    val original = dest?.subSequence(destStart, destEnd)
                    // Deletions arrive as an empty source and are always accepted.
                    if (transformed.isNullOrEmpty()) return transformed
                    // Rejected input is replaced by the text it would overwrite
                    if (!alphanumericPattern.matcher(transformed).matches()) return original
                    // Null keeps the inserted text as typed.
                    return null
                }
            }
        )
        // Suggestions are off, so the keyboard offers no completions here.
        editText.inputType = InputType.TYPE_CLASS_TEXT or
            InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE or
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }
}
