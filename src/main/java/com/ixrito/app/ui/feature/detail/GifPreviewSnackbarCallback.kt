/*
 * Passes each dismissal, whatever its event code, to the holder, after the base Snackbar.Callback
 * handling.
 */
package com.ixrito.app.ui.feature.detail

import com.google.android.material.snackbar.Snackbar

/**
 * Call DetailViewHolder.onSnackbarDismissed on Snackbar
 * termination.
 */
class GifPreviewSnackbarCallback(private val holder: DetailViewHolder) : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        super.onDismissed(transientBottomBar, event)
        holder.onSnackbarDismissed()
    }
}
