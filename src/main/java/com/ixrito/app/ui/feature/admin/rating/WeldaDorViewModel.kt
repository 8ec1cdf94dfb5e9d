/*
 * Builds the paged stream of app ratings for the admin list. Each new paging generation gets a
 * fresh AppRatingDataSource tied to viewModelScope. cachedIn keeps loaded pages in the view model,
 * so a recreated fragment view collects them again without reloading.
 */
package com.ixrito.app.ui.feature.admin.rating

import com.ixrito.app.core.rc.RemoteConfigManager
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.ixrito.app.base.BaseViewModel
import app.nav.admin.ShowTarget
import com.ixrito.app.Application
import com.ixrito.core.data.repository.source.apprating.AppRatingDataSource
import com.ixrito.core.data.repository.source.apprating.AppRatingDataSourceRepository
import com.ixrito.app.util.Analytics

class WeldaDorViewModel(
    appRatingDataSourceRepository: AppRatingDataSourceRepository,
    context: Application,
    analytics: Analytics
) : BaseViewModel<ShowTarget>(context, analytics) {

    /**
     * The factory runs again on every invalidation because a PagingSource instance cannot be
     * reused.
     */
    val pagingData = Pager(createRatingPagingConfig()) {
        AppRatingDataSource(
            appRatingDataSourceRepository, analytics, viewModelScope
        )
    }.flow.cachedIn(viewModelScope)

    /**
     * Sizes are read from remote config once, when the view model is built; the next page loads
     * once scrolling comes within 5 items of the loaded edge.
     */
    private fun createRatingPagingConfig() = PagingConfig(
        pageSize = RemoteConfigManager.streamConfig.itemFetchConfig.itemFetchAmount,
        prefetchDistance = 5,
        enablePlaceholders = true,
        initialLoadSize = RemoteConfigManager.streamConfig.itemFetchConfig.firstItemFetchAmount
    )
}
