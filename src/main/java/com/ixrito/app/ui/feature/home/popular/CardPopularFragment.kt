/*
 * Shows one tab of popular cards and refreshes it on two triggers. One is a REFRESH_POPULAR event
 * from the home view model, which also scrolls to the top. The other is a fragment result on the
 * parent fragment manager under a key built from this fragment's tag.
 */
package com.ixrito.app.ui.feature.home.popular

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import home.RefreshState
import com.ixrito.app.util.ext.observeEventInFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CardPopularFragment : Hilt_CardPopularFragment<Int, Any, CardPopularViewModel>() {

    private val viewModel: CardPopularViewModel by scopeFragment()

    override val screenName: String
        get() = "Popular"

    private fun initObservers() {
        observeEventInFragment(homeViewModel.refreshEvents) { _, event ->
            when (event.getContentIfNotHandled()) {
                RefreshState.REFRESH_POPULAR -> {
                    refreshAndScrollUp()
                }
                else -> {

                }
            }
        }
    }

    private fun registerFragmentResults() {
        // A fragment tagged "p1" listens on "refresh_p1"; the request key and the result bundle
        // are both ignored by the callback.
        parentFragmentManager.setFragmentResultListener(
            "refresh_" + this.tag,
            this
        ) { _, _ ->
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                viewModel.refreshItems()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        registerFragmentResults()
    }

    override fun createViewModel(): CardPopularViewModel {
        return viewModel
    }
}
