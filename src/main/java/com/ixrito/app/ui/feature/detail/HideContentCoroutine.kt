package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item
import com.ixrito.core.data.db.state.model.Report

internal suspend fun hideContent(item: Item, detailViewModel: DetailViewModel) {
    // Report key is the item id with a prefix, e.g. id 42 gives "item_42".
    val report = Report("item_${item.id}")
    detailViewModel.detailRepository.saveReport(report)
    // The feed reloads on the way home, before the stored report reaches AsyncInitializer's live set.
    detailViewModel.asyncInitializer.reportedItemIds.add(item.id)
    detailViewModel.popToHome()
}
