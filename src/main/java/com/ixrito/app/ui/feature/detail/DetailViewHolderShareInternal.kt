/*
 * Shares an item after a previous share job finishes and the share-limit check passes, driving the
 * loading flag throughout.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.util.ext.setIfChanged
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

internal suspend fun DetailViewHolder.shareInternal(
    job: Job?,
    item: Item,
    sharesText: String?,
) {
    shareLoadingLiveData.setIfChanged(false)
    // Waits for the earlier job to finish before the loading flag is set again.
    job?.cancelAndJoin()
    shareLoadingLiveData.setIfChanged(true)
    val allowed = detailViewModel.repository.getDialogAction(DialogType.LIMIT_SHARE)
    // If the share is refused, the limit dialog is shown and loading is cleared without sharing.
    if (!allowed) {
        detailViewModel.showDialog(DialogType.LIMIT_SHARE)
        shareLoadingLiveData.setIfChanged(false)
        return
    }
    detailViewModel.shareItem(item, sharesText)
    shareLoadingLiveData.setIfChanged(false)
    shareJob = null
}
