/*
 * True only when a GIF URI is present to send.
 */
package com.ixrito.app.ui.feature.detail

import android.net.Uri

internal object SendCommentGifAvailable {
    operator fun invoke(uri: Uri?): Boolean = uri != null
}
