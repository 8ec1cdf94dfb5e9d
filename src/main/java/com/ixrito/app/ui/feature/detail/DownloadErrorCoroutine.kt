/*
 * Downloads an item using the view model's app context, and records a download-error event only
 * when downloadItem returns false.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item
import com.ixrito.app.util.ext.downloadItem
import com.ixrito.app.util.ext.typeLabel
import java.util.Locale

internal suspend fun downloadError(item: Item, detailViewModel: DetailViewModel) {
    val downloadSuccess = item.downloadItem(detailViewModel.appContext)
    if (!downloadSuccess) {
        // The event carries the device language code, the item's type label and its id, the same
        // fields the success event sends.
        detailViewModel.trackEvent(
            "user_action_download_error",
            "hl" to Locale.getDefault().language,
            "type" to item.typeLabel(),
            "item" to item.id
        )
    }
}
