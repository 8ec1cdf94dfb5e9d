/*
 * Shows the "New" card list of the home screen and refreshes it when the shared home view model
 * asks. Both observers are registered in onViewCreated, after the base setup, so they are bound to
 * the view lifecycle.
 */
package com.ixrito.app.ui.feature.home.homenew

import android.os.Bundle
import android.view.View
import home.RefreshState
import com.ixrito.app.util.ext.observeEventInFragment
import com.ixrito.app.util.ext.observeTrue
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CardNewFragment : Hilt_CardNewFragment<Int, Any, CardNewViewModel>() {

    private val viewModel: CardNewViewModel by scopeFragment()

    override fun createViewModel(): CardNewViewModel {
        return viewModel
    }

    private fun initObservers() {
        observeEventInFragment(homeViewModel.refreshEvents) { _, event ->
            when (event.getContentIfNotHandled()) {
                RefreshState.REFRESH_NEW -> {
                    refreshAndScrollUp()
                }
                else -> {

                }
            }
        }
        homeViewModel.newReloadRequest().observeTrue(viewLifecycleOwner) {
            if (it) {
                viewModel.refreshItems()
            }
            // The flag is set back to false even when it was already false, so a true value leads
            // to at most one reload.
            homeViewModel.newReloadRequest().value = false
        }
    }

    override val screenName: String
        get() = "New"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }
}
