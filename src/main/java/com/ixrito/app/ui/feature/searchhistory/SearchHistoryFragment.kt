package com.ixrito.app.ui.feature.searchhistory

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixrito.app.ui.feature.search.SearchFragment
import com.ixrito.app.ui.feature.search.SearchViewModel
import app.databinding.SearchHistoryBinding
import app.util.observeEventFragment
import com.ixrito.app.ui.feature.searchhistory.SearchHistoryUIEvent as SearchType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger2
import com.ixrito.core.data.db.search.model.SearchItem

/**
 * Fragment showing the search history
 */
class SearchHistoryFragment :
    Hilt_SearchHistoryFragment<SearchType>() {
    override fun getViewModel(): SearchHistoryViewModel = historyViewModel

    /**
     * Initialize observers
     */
    private fun initObservers() {
        // Forward the current query text to the history
        searchViewModel.queryLiveData.observe(this) { t ->
            historyViewModel.searchQuery.value = t
        }
        observeEventFragment(historyViewModel.uiEvents) { event ->
            when (event.getContentIfNotHandled() as SearchType?) {
                SearchType.SEARCH -> {
                    // SEARCH events must carry a SearchItem, and any other payload throws. Posting
                    // to the shared queryText starts the search and the history update in
                    // SearchViewModel.
                    searchViewModel.queryText.postValue((event.payload as SearchItem).query)
                }
                else -> {
                }
            }
        }
    }

    override suspend fun onUIEvent(type: SearchType, event: Any?) {
        when (type) {
            SearchType.SEARCH -> {
                searchViewModel.queryText.postValue((event as SearchItem).query)
            }
            else -> {
            }
        }
    }

    /**
     * View model shared with the enclosing [SearchFragment]
     */
    private val searchViewModel: SearchViewModel by viewModels(
        ownerProducer = {
            generateSequence(requireParentFragment()) { it.parentFragment }
                .first { SearchFragment::class.isInstance(it) }
        }
    )
    /**
     * This is scoped to this fragment, while searchViewModel belongs to the nearest SearchFragment
     * ancestor. If there is no such ancestor, that lookup throws.
     */
    private val historyViewModel: SearchHistoryViewModel by viewModels()

    /**
     * @param requestCode request code of the launched activity
     * @param resultCode code of result
     * @param data passed data by result (nullable)
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // forward the result to all child fragments
        for (fragment in childFragmentManager.fragments) {
            Logger2.log("onActivityResult: " + fragment::class.java.name)
            // Every child gets every result, so each child must check requestCode itself.
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * @param savedInstanceState of the fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers use the fragment rather than its view as owner. They are registered once here
        // and outlive view recreation.
        initObservers()
    }

    /**
     * @param inflater to inflate the layout
     * @param container of the view
     * @param savedInstanceState saved state of the fragment
     *
     * @return root view of the layout
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding reads historyViewModel, so it is only built once start-up is done.
        if (!isViewCreationEnabled()) return super.onCreateView(inflater, container, savedInstanceState)
        val binding =
            inflateBinding(
                inflater, container
            ).apply {
                // Without this, LiveData bound in the layout never updates.
                lifecycleOwner = viewLifecycleOwner
                viewModel = historyViewModel
                historyList.adapter =
                    SearchHistoryAdapter<SearchItem>(
                        historyViewModel, viewLifecycleOwner
                    ).also { adapter ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            // This is tied to the view lifecycle, so the adapter of a destroyed
                            // view stops receiving pages. collectLatest drops an unfinished submit
                            // when newer data arrives.
                            historyViewModel.searchHistory.collectLatest(adapter::submitData)
                        }
                    }
            }
        return binding.root
    }

    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SearchHistoryBinding {
        // The fragment manager attaches the root view, so it is not attached here.
        return SearchHistoryBinding.inflate(inflater, container, false)
    }
}
