/*
 * Picks the GIF to send. A non-empty gifUrl is parsed into a Uri, otherwise gifUri is used.
 */
package com.ixrito.app.ui.feature.detail

import android.net.Uri
import app.ui.detail.DetailItemViewHolder

internal class SendCommentGifFinalUri {
    operator fun DetailItemViewHolder.invoke(pair: Pair<*, *>): Uri? = if (gifUrl.value.isNullOrEmpty()) {
        gifUri.value
    } else {
        gifUrl.value?.let(Uri::parse)
    }
}
