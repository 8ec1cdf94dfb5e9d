/*
 * Prepares the holder to show an item: inflates the view if needed, binds the item and records its
 * adapter position. It then runs onPrepare, moves to PREPARE_VIEW and marks the holder ready.
 */
package com.ixrito.app.ui.feature.detail

import androidx.core.view.OneShotPreDrawListener

import com.ixrito.app.net.data.container.Item
import com.ixrito.app.util.ext.setIfChanged

internal suspend fun DetailViewHolder.prepareViewForItem(it: Item) {
    if (!isInflated) {
        setStateInflated()
    }
    setItem(it)
    boundPosition.setIfChanged(bindingAdapterPosition)
    onPrepare()
    state.setIfChanged(DetailViewHolder.HolderState.PREPARE_VIEW)
    markReady()

    // The listener fires only once, just before the preview image's next draw.
    if (isCommentsShown) itemBinding?.scrollLayout?.previewImage?.let { previewImage ->
        OneShotPreDrawListener.add(previewImage) {
            detailViewModel.onPreviewImagePreDraw()
        }
    }
}
