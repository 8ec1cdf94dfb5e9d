/*
 * Runs card searches for the search screen and keeps them from repeating. search forwards to
 * CardViewModel only when the query changed or a non-null filter list changed, and it records the
 * query and filters it ran with. When a search loads zero items, the stored history entry for that
 * query is removed through SearchRepository, but only for searches without filters. The
 * constructor also sets the empty-state icon and message and the error message that the base class
 * shows.
 */
package com.ixrito.app.ui.feature.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.card.CardViewModel
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.net.source.DataSourceRepository
import com.ixrito.app.util.Analytics
import timber.log.Timber
import app.hipster.feed.HipsterFeed
import kotlinx.coroutines.launch
import com.ixrito.core.data.repository.search.SearchRepository
import app.launch.AsyncInitializer

class CardSearchViewModel(
        private val searchRepository: SearchRepository,
        asyncInitializer: AsyncInitializer,
        dataSourceRepository: DataSourceRepository,
        hipsterRepository: HipsterFeed,
        context: Application,
        analytics: Analytics
) : CardViewModel(asyncInitializer, dataSourceRepository, context, analytics, hipsterRepository) {

    var searchQuery: String? = null

    var lastQuery: String? = null
    var lastFilterIds: List<Int>? = null

    init {
        empty.value = false
        emptyIcon.value = R.drawable.ic_default_empty
        emptyMessage.value = context.getString(R.string.search_failed)
    }

    override val errorMessage: MutableLiveData<String> = MutableLiveData(context.getString(R.string.search_no_elements))

    /**
     * After the base handling of an empty result, the history entry for the query that produced it
     * is dropped.
     */
    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        remoteEmptyResultFromHistory()
    }

    override fun search(query: String, filterIds: List<Int>?) {
        Timber.d("ON search $query $filterIds")
        // Example: after search("cat", [1]), calling search("cat", [1]) or search("cat", null) is
        // skipped, while search("cat", [2]) or search("dog", null) runs; a skipped call leaves
        // lastQuery and lastFilterIds unchanged.
        if (lastQuery != query || (filterIds != null && filterIds != lastFilterIds)) {
            Timber.d("ON search EXECUTED $query $filterIds")
            super.search(query, filterIds)
            // searchQuery and lastFilterIds are set together here, and
            // remoteEmptyResultFromHistory reads both.
            searchQuery = query
            analytics.logSearch(query)
            lastQuery = query
            lastFilterIds = filterIds
        }
    }

    fun remoteEmptyResultFromHistory() {
        val filters = lastFilterIds
        val query = searchQuery
        // Runs only for searches without filters, after at least one search has executed. When a
        // stored item exists for the query, it is removed.
        if ((filters == null || filters.isEmpty()) && query != null) {
            viewModelScope.launch {
                val lastItem = searchRepository.findItemByQuery(query)
                if (lastItem != null) {
                    searchRepository.removeSearchItem(lastItem)
                }
            }
        }
    }
}
