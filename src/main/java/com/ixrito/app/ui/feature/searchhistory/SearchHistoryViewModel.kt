/*
 * Pages the saved search history from a local repository, filtered by a text query. Each new
 * searchQuery value cancels the previous pager through flatMapLatest and builds a new one whose
 * source is the full history or a wildcard search. The result is cached in viewModelScope so
 * collectors share it. One mediator instance, shared by every pager, fetches nothing and only
 * drives the loading flag.
 */
package com.ixrito.app.ui.feature.searchhistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.cachedIn
import com.ixrito.app.base.BaseViewModel
import com.ixrito.app.Application
import com.ixrito.app.net.source.BaseDataSource
import com.ixrito.app.util.Analytics
import app.util.postIfChanged
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import logging.Logger
import com.ixrito.core.data.db.search.model.SearchItem
import com.ixrito.core.data.repository.search.SearchRepository
import com.ixrito.app.ui.feature.searchhistory.SearchHistoryUIEvent as SearchType

class SearchHistoryViewModel(
    searchRepository: SearchRepository,
    context: Application,
    analytics: Analytics
) : BaseViewModel<SearchType>(context, analytics) {

    /**
     * Set true by the mediator when a prepend or append sees no loaded items, and set false on
     * every append.
     */
    val loading = MutableLiveData(false)

    val loadState = MutableLiveData(Pair(BaseDataSource.STATE.LOADING, BaseDataSource.ERROR.NONE))

    /**
     * An empty value selects the unfiltered history; for example "cat" becomes the pattern
     * "%cat%".
     */
    val searchQuery = MutableStateFlow("")

    private val mediator = SearchMediator(this)

    /**
     * cachedIn lets the flow be collected again without reloading while the view model lives.
     */
    val searchHistory: Flow<PagingData<SearchItem>> = searchQuery.flatMapLatest { query ->
        Pager(
            config = createHistoryPagingConfig(),
            remoteMediator = mediator,
            pagingSourceFactory = PagingSourceFactory(query, searchRepository)
        ).flow.onStart { }
    }.cachedIn(viewModelScope)

    /**
     * The first load equals one page of 24. Without placeholders, the list size is the number of
     * loaded items.
     */
    private fun createHistoryPagingConfig() = PagingConfig(
        pageSize = 24,
        prefetchDistance = 1,
        enablePlaceholders = false,
        initialLoadSize = 24,
    )

    /**
     * Forwards the item as a SEARCH event; the returned Job comes from dispatchEvent.
     */
    fun search(searchItem: SearchItem): Job = dispatchEvent(SearchType.SEARCH, searchItem)

    /**
     * Paging needs a fresh PagingSource after each invalidation, so invoke builds a new one from
     * the captured query on every call.
     */
    private class PagingSourceFactory(
        private val query: String?,
        private val searchRepository: SearchRepository
    ) : () -> PagingSource<Int, SearchItem> {
        override fun invoke(): PagingSource<Int, SearchItem> {
            return if (query.isNullOrEmpty()) {
                Logger.log("request normal paged content")
                searchRepository.getHistoryPagingSource()
            } else {
                Logger.log("request filtered paged content $query")
                // Wrapped in wildcards for a LIKE match
                searchRepository.searchPagingSource("%$query%")
            }
        }
    }

    // Fetches nothing remotely; only tracks whether the local history is empty
    private class SearchMediator(private val viewModel: SearchHistoryViewModel) :
        RemoteMediator<Int, SearchItem>() {

        override suspend fun load(
            loadType: LoadType,
            state: PagingState<Int, SearchItem>
        ): MediatorResult {
            return try {
                // Refresh is excluded, so only an empty prepend or append raises the flag.
                if (loadType != LoadType.REFRESH && state.isEmpty()) {
                    Logger.log("zero items loaded")
                    viewModel.loading.postIfChanged(true)
                }

                when (loadType) {
                    LoadType.REFRESH -> {
                        // Not ending here lets Paging go on to call prepend and append.
                        MediatorResult.Success(
                            endOfPaginationReached = false
                        )
                    }
                    LoadType.PREPEND -> {
                        // This mediator never loads anything before the first item, so prepend
                        // ends at once.
                        MediatorResult.Success(
                            endOfPaginationReached = true
                        )
                    }
                    LoadType.APPEND -> {
                        Logger.log("items at front loaded")
                        viewModel.loading.postIfChanged(false)

                        // The value is null when no loaded page holds items, such as an empty
                        // history, and that ends pagination.
                        val endOfFeed = (state.lastItemOrNull() == null)
                        if (endOfFeed) {
                            Logger.log("end of feed has been reached")
                        }

                        MediatorResult.Success(
                            endOfPaginationReached = endOfFeed
                        )
                    }
                }
            } catch (error: Exception) {
                // The exception is returned as an Error result instead of being thrown.
                MediatorResult.Error(error)
            }
        }
    }
}
