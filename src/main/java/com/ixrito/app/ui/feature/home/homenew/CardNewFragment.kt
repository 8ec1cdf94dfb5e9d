package com.ixrito.app.ui.feature.home.homenew

import android.os.Bundle
import android.view.View
import com.ixrito.app.ui.feature.homeactivity.MainNavigationEvent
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
        observeEventInFragment(getHomeViewModel().navigationEvents()) { _, event ->
            when (event.getContentIfNotHandled()) {
                MainNavigationEvent.REFRESH_NEW -> {
                    refresh()
                }
                else -> {

                }
            }
        }
        observeTrue(getHomeViewModel().newReloadRequest(), viewLifecycleOwner) {
            if (it) {
                viewModel.reload()
            }
            // Clear the flag after handling so the same request does not trigger another reload
            // when it is observed again.
            getHomeViewModel().newReloadRequest().value = false
        }
    }

    override fun getScreenName(): String {
        return "New"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }
}
