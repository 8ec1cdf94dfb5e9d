package com.ixrito.app.ui.feature.home.homenew

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.ixrito.app.base.BaseViewModel
import com.ixrito.app.Application
import com.ixrito.app.util.Analytics
import app.hipster.feed.HipsterFeed

class HomeNewViewModel(
    context: Application,
    analytics: Analytics,
    hipsterRepository: HipsterFeed,
) : BaseViewModel<Nothing>(context, analytics) {

    /**
     * Cached in viewModelScope, so a recreated fragment gets the pages already loaded instead of
     * starting a new load.
     */
    val cachedPagingData = hipsterRepository.getHipsterPages()
        .cachedIn(viewModelScope)
}
