/*
 * Waits 250 ms, then posts the current time to ignoredListTimestamp through postIfChanged.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.util.ext.postIfChanged
import kotlinx.coroutines.delay

internal suspend fun DetailViewHolder.refreshComments() {
    delay(250)
    ignoredListTimestamp.postIfChanged(System.currentTimeMillis())
}
