/*
 * Shows the home screen for the new-entries stream. It inflates the bound layout and adds a
 * CardNewFragment to its placeholder. Only when RemoteConfigPrefs.isOnlyNewStream() is true does
 * it also fill the bar's RecyclerView with hipsters from HomeNewViewModel. Paging data goes from
 * cachedPagingData through a type filter into HipsterAdapter, while REFRESH_NEW events from the
 * activity view model reload the adapter and scroll to the top.
 */
package com.ixrito.app.ui.feature.home.homenew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.paging.filter
import com.ixrito.app.R
import app.databinding.HomeFragmentBinding3
import app.ui.home.createPaddingDecoration
import app.util.observeLatest
import app.feature.hipster.HipsterAdapter
import app.feature.hipster.withLoadState
import app.ui.loadstate.LoadStateAdapter
import app.settings.RemoteConfigPrefs
import com.ixrito.app.util.ext.observeEventInFragment
import home.RefreshState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class HomeNewFragment : Hilt_HomeNewFragment<Nothing>() {

    private val viewModel by viewModels<HomeNewViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewDataBinding = HomeFragmentBinding3.inflate(inflater, container, false).apply {
            setHomeViewModel(homeViewModel)
            setActivityViewModel(homeActivityViewModel)
            lifecycleOwner = viewLifecycleOwner

            // The bar is expanded in the same mode that initHipsters fills it.
            includedBar.setExpanded(RemoteConfigPrefs.isOnlyNewStream())
        }
        initHipsters(viewDataBinding)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child fragment is added just before the first draw, not during onViewCreated itself.
        view.doOnPreDraw {
            addChildFragment(R.id.placeholder_card_new, CardNewFragment())
        }
    }

    fun initHipsters(binding: HomeFragmentBinding3) {
        // In any other mode the bar gets no adapter and nothing is observed.
        if (!RemoteConfigPrefs.isOnlyNewStream()) return
        val hipsterAdapter = HipsterAdapter(homeViewModel)
        binding.includedBar.recyclerView.apply {
            adapter = hipsterAdapter.withLoadState(LoadStateAdapter(LoadStateAdapter.PlaceholderType.CAROUSEL))
            addItemDecoration(requireContext().createPaddingDecoration())
        }
        // Hipsters whose type is null are dropped before the adapter sees them.
        observeLatest(viewModel.cachedPagingData) { pagingData ->
            val items = pagingData.filter { it.type != null }
            // Each new page set scrolls back to the start once shown, so a refreshed feed is shown
            // from its first entry; submitData itself returns only when the next set arrives.
            launch { hipsterAdapter.onPagesUpdatedFlow.first(); binding.includedBar.recyclerView.scrollToPosition(0) }
            hipsterAdapter.submitData(items)
        }
        observeEventInFragment(homeActivityViewModel.refreshEvents) { _, event ->
            if (event.peekContent() != RefreshState.REFRESH_NEW) return@observeEventInFragment
            hipsterAdapter.refresh()
            // Scrolling right away puts the list at the start while the reload is still running.
            binding.includedBar.recyclerView.scrollToPosition(0)
        }
    }
}
