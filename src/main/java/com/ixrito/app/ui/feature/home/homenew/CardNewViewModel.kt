package com.ixrito.app.ui.feature.home.homenew

import app.ui.card.CardViewModel
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.net.source.DataSourceRepository
import com.ixrito.app.util.Analytics
import app.hipster.feed.HipsterFeed
import app.launch.AsyncInitializer
import app.settings.RemoteConfigPrefs

class CardNewViewModel(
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
        hipsterRepository.takeIf { RemoteConfigPrefs.isOnlyNewStream }
) {

    init {
        // Loading starts as soon as the view model is built.
        loadNewItems()
        emptyMessage.value = context.getString(R.string.indexing_slice_error)
    }
}
