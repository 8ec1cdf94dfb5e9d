/*
 * Switches the comment input to a chosen GIF by clearing any typed text and then storing the file
 * URI.
 */
package com.ixrito.app.ui.feature.detail

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.ixrito.app.util.ext.setIfChanged
import kotlinx.coroutines.launch

internal fun DetailViewHolder.dispatchUri(currentFile: Uri) {
    // Both updates run in one coroutine, so the text is cleared before the GIF URI is set.
    detailViewModel.viewModelScope.launch {
        inputTextLiveData.setIfChanged(null)
        gifUriLiveData.setIfChanged(currentFile)
    }
}
