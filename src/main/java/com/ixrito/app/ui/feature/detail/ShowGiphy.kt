package com.ixrito.app.ui.feature.detail

import app.ui.detail.DetailItemViewHolder
import com.ixrito.app.util.ext.setIfChanged

/**
 * Clear the GIF preview and set the given value as GIF search query.
 */
class ShowGiphy(private val holder: DetailItemViewHolder) : (String) -> Unit {
    override fun invoke(other: String) {
        // The preview is cleared even when the query itself is unchanged.
        holder.gifPreviewUrl.setIfChanged(null)
        holder.gifSearchQuery.setIfChanged(other)
    }
}
