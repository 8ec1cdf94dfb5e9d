/*
 * Sets the holder's observable state back to its defaults. This clears comment paging and all GIF
 * inputs, turns off the loading, refresh, sort, fullscreen and sending flags, and scrolls to the
 * top.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.util.ext.setIfChanged

internal class ResetView {
    operator fun DetailViewHolder.invoke(it: DetailViewHolder) {
        commentsPaging.setIfChanged(null)
        isLoadingComments.setIfChanged(false)
        isRefreshing.setIfChanged(false)
        // A fresh holder starts by showing 5 comments.
        visibleCommentCount.setIfChanged(5)
        isSortVisible.setIfChanged(false)
        itemBinding?.scrollView?.scrollTo(0, 0)
        isImageFullscreen.setIfChanged(false)
        scrollProgress.setIfChanged(0f)
        // -1 is the same as RecyclerView's NO_POSITION. prepareViewForItem later stores the real
        // bindingAdapterPosition.
        boundPosition.setIfChanged(-1)
        shouldShowPlayer.setIfChanged(true)
        gifSearchQuery.setIfChanged("")
        gifUrl.setIfChanged(null)
        gifUri.setIfChanged(null)
        commentGifUri.setIfChanged(null)
        isGifSending.setIfChanged(false)
    }
}
