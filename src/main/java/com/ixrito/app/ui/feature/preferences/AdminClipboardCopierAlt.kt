/*
 * Puts the given text on the system clipboard as a plain-text clip labelled with the
 * dialog_admin_rc string, and looks up the clipboard service from the fragment's context each time
 * the action runs.
 */
package com.ixrito.app.ui.feature.preferences

import android.content.ClipData
import android.content.ClipboardManager
import androidx.core.content.ContextCompat
import com.ixrito.app.R

/** Second clipboard copy action, identical to `AdminClipboardCopier`. */
class AdminClipboardCopierAlt(
    private val fragment: PreferenceFragment,
    private val text: String
) : Function0<Unit> {
    override fun invoke() {
        copyToClipboard()
    }

    private fun copyToClipboard() {
        val clipboard: ClipboardManager? = ContextCompat.getSystemService(
            fragment.requireContext(),
            ClipboardManager::class.java
        )
        // A null service means the copy is skipped silently.
        if (clipboard != null) {
            val clip: ClipData = ClipData.newPlainText(
                fragment.getString(R.string.dialog_admin_rc),
                text
            )
            clipboard.setPrimaryClip(clip)
        }
    }
}
