package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.liveData
import kotlinx.coroutines.delay

internal fun DetailViewHolder.shareState(loadingShare: Boolean) = liveData {
    // Hold the loading state a little longer if it is cleared right after it was set
    if (!loadingShare && System.currentTimeMillis() - lastShareTime < 500L) {
        // The wait is a fixed 500 ms, so a clear 200 ms after a set emits at 700 ms.
        delay(500L)
    }
    lastShareTime = System.currentTimeMillis()
    emit(loadingShare)
}
