/*
 * Exposes the hipster feed as a paged stream for the top home screen, cached in the view model's
 * scope.
 */
package com.ixrito.app.ui.feature.home.top

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ixrito.app.base.BaseViewModel
import app.hipster.feed.HipsterFeed
import com.ixrito.app.Application
import com.ixrito.app.net.data.container.Hipster
import com.ixrito.app.util.Analytics
import kotlinx.coroutines.flow.Flow

class HomeTopViewModel(context: Application, analytics: Analytics, hipsterRepository: HipsterFeed) :
    BaseViewModel<Nothing>(context, analytics) {
    /**
     * cachedIn shares the loaded pages among collectors for as long as the view model scope lives,
     * so collecting again does not restart paging.
     */
    val pagingData: Flow<PagingData<Hipster>> = hipsterRepository.getHipsterPages()
        .cachedIn(viewModelScope)

}
