/*
 * Records a finished download: adds the item id to the view model's downloads, then logs a
 * download event with language, type and id, sets the downloaded user property and increments the
 * remote-config download count.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item
import app.settings.RemoteConfigPrefs
import com.ixrito.app.util.ext.typeLabel
import java.util.Locale

internal suspend fun downloadSuccess(detailViewModel: DetailViewModel, item: Item) {
    detailViewModel.addDownload(item.id)
    detailViewModel.trackEvent(
        "user_action_download",
        "hl" to Locale.getDefault().language,
        "type" to item.typeLabel(),
        "item" to item.id
    )
    detailViewModel.analytics.setUserProperty("downloaded", "true")
    RemoteConfigPrefs.incrementItemsDownloaded()
}
