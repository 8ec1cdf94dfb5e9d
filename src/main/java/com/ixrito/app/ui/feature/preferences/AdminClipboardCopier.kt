package com.ixrito.app.ui.feature.preferences

import android.content.ClipData
import android.content.ClipboardManager
import androidx.core.content.ContextCompat
import com.ixrito.app.R

/**
 * Copies text to the clipboard, labelled with the admin RC dialog title.
 * Nothing is copied when no clipboard service is available.
 */
class AdminClipboardCopier(
    private val fragment: PreferenceFragment,
    private val text: String
) : Function0<Unit> {
    /**
     * Each call re-reads the clipboard service, so the fragment must still be attached when this
     * runs.
     */
    override fun invoke() {
        copyToClipboard()
    }

    private fun copyToClipboard() {
        // requireContext throws if the fragment is detached; a null service makes the copy a
        // silent no-op.
        val clipboard: ClipboardManager? = ContextCompat.getSystemService(
            fragment.requireContext(),
            ClipboardManager::class.java
        )
        if (clipboard != null) {
            val clip: ClipData = ClipData.newPlainText(
                fragment.getString(R.string.dialog_admin_rc),
                text
            )
            // Replaces whatever clip was there before.
            clipboard.setPrimaryClip(clip)
        }
    }
}
