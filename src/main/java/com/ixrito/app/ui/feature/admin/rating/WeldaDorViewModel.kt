package com.ixrito.app.ui.feature.admin.rating

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.base.BaseViewModel
import app.nav.admin.ShowTarget
import app.settings.RemoteConfigPrefs
import com.ixrito.app.Application
import com.ixrito.app.net.source.AppRatingDataSource
import com.ixrito.app.net.source.AppRatingDataSourceRepository
import com.ixrito.app.util.Analytics

class WeldaDorViewModel(
    appRatingDataSourceRepository: AppRatingDataSourceRepository,
    context: Application,
    analytics: Analytics
) : BaseViewModel<ShowTarget>(context, analytics) {

    /**
     * A fresh data source is built on every invalidation because a paging source cannot be reused;
     * cachedIn keeps loaded pages for recreated fragments.
     */
    val pagingData = Pager(createPagingConfig()) {
        AppRatingDataSource(
            appRatingDataSourceRepository, analytics, viewModelScope
        )
    }.flow.cachedIn(viewModelScope)

    /**
     * Sizes come from remote config; the next page loads five items before the end.
     */
    private fun createPagingConfig() = PagingConfig(
        pageSize = RemoteConfigPrefs.streamConfig.itemFetchConfig.itemFetchAmount,
        prefetchDistance = 5,
        enablePlaceholders = true,
        initialLoadSize = RemoteConfigPrefs.streamConfig.itemFetchConfig.firstItemFetchAmount
    )
}
