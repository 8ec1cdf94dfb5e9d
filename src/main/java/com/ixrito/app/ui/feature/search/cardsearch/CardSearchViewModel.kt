/*
 * Runs card searches and prunes search history when a search finds nothing. search forwards to the
 * base CardViewModel only when the query or tag filter changed, and it remembers both. When the
 * base class reports zero items loaded, loadHistoryResult removes the stored history entry for the
 * last query, but only if no tags were set. The initial state hides the list and preloads an empty
 * icon and a failure message.
 */
package com.ixrito.app.ui.feature.search.cardsearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.Application
import com.ixrito.app.launch.AsyncInitializer
import com.ixrito.app.util.Analytics
import com.ixrito.common.cardfragment.CardViewModel
import com.ixrito.common.cardfragment.OnClickListener
import com.ixrito.core.data.repository.category.CategoryRepository
import com.ixrito.core.data.repository.search.SearchRepository
import com.ixrito.core.data.repository.source.DataSourceRepository
import com.ixrito.quotes.R
import kotlinx.coroutines.launch
import timber.log.Timber

open class CardSearchViewModel(
    private val searchRepository: SearchRepository,
    asyncInitializer: AsyncInitializer,
    dataSourceRepository: DataSourceRepository,
    categoryRepository: CategoryRepository,
    context: Application,
    analytics: Analytics
) : CardViewModel(
    asyncInitializer,
    dataSourceRepository,
    context,
    analytics,
    categoryRepository
), OnClickListener<RecyclerView.ViewHolder> {

    private val noResultsMessage = MutableLiveData(context.getString(R.string.search_no_elements))

    private var query: String? = null
    private var results: List<Int>? = null
    private var historyQuery: String? = null

    init {
        listVisible.value = false
        emptyIcon.value = R.drawable.ic_default_empty
        messageLive.value = context.getString(R.string.search_failed)
    }

    /**
     * This runs after the base handling, so history cleanup follows every zero-item load.
     */
    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        loadHistoryResult()
    }

    // Without a tag filter, an empty result removes the stored history entry of the last query
    private fun loadHistoryResult() {
        if (results.isNullOrEmpty()) {
            historyQuery?.apply {
                viewModelScope.launch {
                    val repository = searchRepository
                    // If no stored entry matches the query, nothing is removed.
                    repository.findSearchItem(this@apply)?.apply {
                        repository.removeSearchItem(this)
                    }
                }
            }
        }
    }

    override fun search(query: String, tags: List<Int>?) {
        Timber.d("ON search $query $tags")
        // A repeated query runs again only with a non-null tag list that differs. For example, "a"
        // with [1] after "a" with [2] runs, but "a" with null after "a" with [2] is skipped.
        if (this.query != query || tags != null && tags != results) {
            Timber.d("ON search EXECUTED $query $tags")
            super.search(query, tags)
            historyQuery = query
            this.query = query
            // Storing the tags here is what loadHistoryResult checks, so a search with null or
            // empty tags allows history removal.
            this.results = tags
        }
    }

    fun getNoResultsMessage(): MutableLiveData<String> {
        return noResultsMessage
    }
}
