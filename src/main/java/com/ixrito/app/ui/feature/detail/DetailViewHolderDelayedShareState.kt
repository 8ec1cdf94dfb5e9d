package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.liveData
import kotlinx.coroutines.delay

internal fun delayedShareState(it: Boolean) = liveData {
    // Only report the loading state after a second
    if (it) {
        delay(1000L)
    }
    // A false value skips the delay and is emitted at once.
    emit(it)
}
