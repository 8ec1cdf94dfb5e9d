package com.ixrito.app.ui.feature.home.homenew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.paging.filter
import base.addChildFragment
import com.ixrito.app.R
import databinding.HomeNewFragmentBinding
import app.ui.home.ItemDecorations
import extensions.observeLatestFragment
import app.feature.hipster.HipsterAdapter
import home.BaseHomeFragment
import home2.CardNewFragment
import app.ui.loadstate.LoadStateAdapter
import app.settings.RemoteConfigPrefs

class HomeNewFragment : BaseHomeFragment<Any>() {

    val viewModel by viewModels<HomeNewViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewDataBinding = HomeNewFragmentBinding.inflate(inflater, container, false).apply {
            setHomeViewModel(homeViewModel)
            setActivityViewModel(activityViewModel)
            lifecycleOwner = viewLifecycleOwner

            includedBar.setHipstersEnabled(RemoteConfigPrefs.isOnlyNewStream)
        }
        initHipsters(viewDataBinding)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The card fragment is added just before the first draw, not during onViewCreated itself.
        view.doOnPreDraw {
            addChildFragment(R.id.placeholder_card_new, CardNewFragment())
        }
    }

    fun initHipsters(binding: HomeNewFragmentBinding) {
        // With the flag off, the hipster bar is disabled and gets no adapter or observers.
        if (!RemoteConfigPrefs.isOnlyNewStream) return
        val hipsterAdapter = HipsterAdapter(homeViewModel)
        binding.includedBar.recyclerView.apply {
            adapter = hipsterAdapter.withLoadState(LoadStateAdapter(LoadStateAdapter.PlaceholderType.CAROUSEL))
            addItemDecoration(ItemDecorations.createPaddingDecoration(requireContext()))
        }
        observeLatestFragment(viewModel.cachedPagingData) { pagingData ->
            val items = pagingData.filter { it.type != null }
            hipsterAdapter.submitData(items)
            // Each new page set scrolls back to the start, so a refreshed feed is shown from its
            // first entry.
            binding.includedBar.recyclerView.scrollToPosition(0)
        }
        activityViewModel.refreshEvent.observe(viewLifecycleOwner) {
            // Reloads the feed from its source. The list is then scrolled back to the start, as on
            // a new submit.
            hipsterAdapter.refresh()
            binding.includedBar.recyclerView.scrollToPosition(0)
        }
    }
}
