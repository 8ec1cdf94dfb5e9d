/*
 * Copies the mediation device test id to the clipboard and shows it as text.
 */
package com.ixrito.app.ui.feature.preferences

import android.content.ClipData
import android.content.ClipboardManager
import androidx.core.content.ContextCompat

private suspend fun PreferenceFragment.copyAdIdCoroutine() {
    val id = mediation.getDeviceTestId(requireContext())
    ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
        ?.setPrimaryClip(ClipData.newPlainText("ad id", id))
    // If the id is null, this returns without showing anything, but the clipboard call above has
    // already run.
    viewModel.showText(id ?: return)
}
