package com.ixrito.app.ui.feature.search

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.ixrito.app.Application
import com.ixrito.app.util.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import app.util.ObservableText
import app.util.postIfChanged
import app.util.setIfChanged
import app.ui.filter.FilterViewModel
import kotlinx.coroutines.launch
import logging.Logger2
import com.ixrito.core.data.repository.search.SearchRepository
import com.ixrito.core.data.db.search.model.SearchItem
import java.util.Date
import javax.inject.Inject

/**
 * ViewModel handling searches
 *
 * @param context which requires a application context
 * @param searchRepository the [SearchRepository] to save queries locally
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    private val searchRepository: SearchRepository, context: Application, analytics: Analytics
) : FilterViewModel<Nothing>(context, analytics) {
    /**
     * Query text that triggers a search
     */
    val queryText = ObservableText<String>(false)
    /**
     * Most recent query text
     */
    val queryLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Observation of search queries
     */
    val searchResults: LiveData<String> = queryText.map { text ->
        if (text.isNullOrEmpty()) {
            Logger2.log("ON SEARCH requestSearch $text")
            Logger2.warn("search request is null $text")
            ""
        } else {
            // Writes straight to queryText, such as from the history list, bypass updateQuery, so
            // the latest query is mirrored here as well.
            queryLiveData.setIfChanged(text)
            Logger2.log("ON SEARCH requestSearch")
            // The map has to return at once, so the history write and analytics run afterwards.
            // None of this runs unless searchResults is observed.
            viewModelScope.launch {
                // Store the query in the local history or refresh its date
                val tabItem = searchRepository.findSearchItem(text)
                // An existing entry gets a new date instead of a second row, so each query is
                // stored once.
                if (tabItem != null) {
                    tabItem.creationDate = Date()
                    searchRepository.updateSearchItem(tabItem)
                } else {
                    searchRepository.addSearchItem(SearchItem(query = text))
                }
                logEvent(
                    "user_action_search_query",
                    "query" to text,
                    *filters.value.orEmpty().filter {
                        // Only enabled filters are logged. Two enabled filters give three pairs:
                        // query, name, name.
                        it.value
                    }.map {
                        "name" to it.key.filterId.toString()
                    }.toTypedArray()
                )
            }
            text
        }
    }

    fun updateQuery(text: String?) {
        // Null or empty input leaves both values as they were, so no blank search is started.
        if (text.isNullOrEmpty()) {
            return
        }
        queryLiveData.setIfChanged(text)
        queryText.postIfChanged(text)
    }

    /** Searches the latest query again: queryText re-emits it, so searchResults runs once more. */
    fun executeSearch() {
        queryLiveData.value?.let { queryText.postValue(it) }
    }

    fun logSearchAnalytics() {
        analytics.setUserProperty("searched", "true")
    }

    fun doNothing(view: View) {
        // Intentionally empty
    }
}
