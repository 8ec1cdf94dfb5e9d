package com.ixrito.app.ui.feature.detail

import android.net.Uri

internal class SendCommentGifFinalUri {
    /**
     * A non-empty gifUrl takes precedence over gifUri.
     */
    operator fun DetailViewHolder.invoke(pair: Pair<*, *>): Uri? = if (gifUrl.value.isNullOrEmpty()) {
        gifUri.value
    } else {
        gifUrl.value?.let(Uri::parse)
    }
}
