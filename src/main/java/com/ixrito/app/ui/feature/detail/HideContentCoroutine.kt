package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item
import app.db.ReportEntity

internal suspend fun hideContent(item: Item, detailViewModel: DetailViewModel) {
    // Report key is the item id with a prefix, e.g. id 42 gives "item_42".
    val report = ReportEntity("item_${item.id}")
    detailViewModel.detailRepository.updateState(report)
    DetailViewModel.finishHideContent(detailViewModel)
}
