/*
 * Shows search results as cards by feeding values from the parent search screen into its own view
 * model, which is shared through the parent navigation fragment's scope.
 */
package com.ixrito.app.ui.feature.search.cardsearch

import android.os.Bundle
import com.ixrito.app.ui.feature.search.SearchFragment
import com.ixrito.app.ui.feature.search.SearchViewModel
import app.util.map
import com.ixrito.app.util.ext.pair

open class CardSearchFragment : Hilt_CardSearchFragment<Int, Any, CardSearchViewModel>() {

    private val cardSearchViewModel by scopeParentNavigationFragment<CardSearchViewModel>()
    private val searchViewModel by scopeParent<SearchViewModel>(SearchFragment::class)

    private fun initObserver(
        searchViewModel: SearchViewModel
    ) {
        searchViewModel.searchResults.pair(
            searchViewModel.selectedIds
        ).map { it.first to it.second }.observe(this) {
            // A null first value reaches search as an empty string and null ids as an empty list.
            // The view model's own check then skips unchanged requests.
            cardSearchViewModel.search(it.first ?: "", it.second?.toList() ?: listOf())
        }
    }

    override fun createViewModel(): CardSearchViewModel {
        return cardSearchViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observation starts in onCreate with the fragment as lifecycle owner, so it follows the
        // fragment's lifecycle rather than its view's.
        initObserver(searchViewModel)
    }

}
