package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item
import util.downloadItem
import util.typeLabel
import java.util.Locale

internal suspend fun downloadError(item: Item, detailViewModel: DetailViewModel) {
    val downloadSuccess = item.downloadItem(detailViewModel.baseContext2)
    // Only a failed download is logged; success returns with no event.
    if (!downloadSuccess) {
        detailViewModel.logEventWithParams(
            "user_action_download_error",
            "hl" to Locale.getDefault().language,
            "type" to item.typeLabel,
            "item" to item.id
        )
    }
}
