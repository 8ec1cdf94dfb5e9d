package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.delay

suspend fun LiveDataScope<Boolean>.bannerAreaCoroutine(it: Boolean) {
    // Showing is emitted after a short delay, hiding at once
    if (it) {
        // If the block is cancelled during this delay, true is never emitted.
        delay(300L)
    }
    emit(it)
}
