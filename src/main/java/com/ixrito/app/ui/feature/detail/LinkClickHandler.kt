/*
 * Passes a clicked view and its link string to the detail view model.
 */
package com.ixrito.app.ui.feature.detail

import android.view.View

internal class LinkClickHandler {
    operator fun DetailViewHolder.invoke(a: View, b: String) {
        detailViewModel.onLinkClicked(a, b)
    }
}
