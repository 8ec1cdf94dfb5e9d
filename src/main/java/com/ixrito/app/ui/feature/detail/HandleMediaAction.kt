/*
 * Starts a share of the media URI when sharing is enabled and a URI exists, and otherwise clears
 * the holder's share.
 */
package com.ixrito.app.ui.feature.detail

import android.net.Uri
import kotlin.Pair

private class HandleMediaAction(
    private val holder: DetailViewHolder
) : (Pair<Uri?, Boolean?>) -> Unit {

    override fun invoke(value: Pair<Uri?, Boolean?>) {
        val (uri, shareEnabled) = value
        // A null sharing flag counts as disabled.
        if (shareEnabled == true && uri != null) {
            holder.startShare(uri)
        } else {
            holder.clearShare()
        }
    }
}
