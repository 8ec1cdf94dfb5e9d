/*
 * Sets up the top home card view model: its dependencies go straight to the base card view model,
 * and construction starts loading featured content.
 */
package com.ixrito.app.ui.feature.home.top

import app.hipster.feed.HipsterFeed
import app.launch.AsyncInitializer
import app.ui.card.CardViewModel
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.net.source.DataSourceRepository
import com.ixrito.app.util.Analytics

class CardTopViewModel(
    asyncInitializer: AsyncInitializer,
    dataSourceRepository: DataSourceRepository,
    hipsterRepository: HipsterFeed,
    context: Application,
    analytics: Analytics
) : CardViewModel(
    asyncInitializer,
    dataSourceRepository,
    context,
    analytics,
    hipsterRepository
) {
    init {
        loadFeatured()
        // The empty-state text comes from a string resource and is set once, during construction.
        emptyMessage.value = context.getString(R.string.indexing_slice_error)
    }
}
