package com.ixrito.app.ui.feature.detail

import kotlinx.coroutines.delay

internal suspend fun DetailViewHolder.onCommentReported() {
    // Wait briefly before reloading the comments
    delay(500L)
    commentAdapter?.refresh()
    // The report state is cleared only after the refresh has been requested.
    clearReportState()
}
