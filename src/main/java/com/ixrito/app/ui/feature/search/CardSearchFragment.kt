/*
 * Runs card searches from the state of the nearest enclosing SearchFragment. The query and filter
 * ids in that fragment's SearchViewModel are combined, observed from onCreate and passed to this
 * fragment's own CardSearchViewModel, which the base class receives through getViewModel.
 */
package com.ixrito.app.ui.feature.search

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.di.search.CardSearchFragmentHiltBase
import util.combine
import app.util.map

class CardSearchFragment : CardSearchFragmentHiltBase<Int, Any, CardSearchViewModel>() {

    private val cardSearchViewModel: CardSearchViewModel by viewModels()

    // Uses the view model of the enclosing SearchFragment
    private val searchViewModel: SearchViewModel by viewModels(ownerProducer = {
        var owner: Fragment = requireParentFragment()
        while (owner !is SearchFragment) {
            // Walks up the parent chain until a SearchFragment is found, so the view model is
            // shared however deeply this fragment is nested; requireParentFragment throws if the
            // chain ends first.
            owner = owner.requireParentFragment()
        }
        owner
    })

    private fun observeSearchResults(model: SearchViewModel) {
        // A null query becomes an empty string and null filter ids an empty list, so
        // CardSearchViewModel.search never receives null filters from here.
        model.query.combine(model.filterIds).map(SearchQueryMapper).observe(this) { (query, filterIds) ->
            cardSearchViewModel.search(query ?: "", filterIds?.toList() ?: listOf())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeSearchResults(searchViewModel)
    }

    override fun getViewModel(): CardSearchViewModel {
        return cardSearchViewModel
    }

    /**
     * Returns a new pair with the same two elements.
     */
    private object SearchQueryMapper : Function1<Pair<String?, Set<Int>?>, Pair<String?, Set<Int>?>> {
        override fun invoke(p: Pair<String?, Set<Int>?>): Pair<String?, Set<Int>?> {
            return p.first to p.second
        }
    }
}
