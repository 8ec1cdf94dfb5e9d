/*
 * Shows the user's uploads on a card screen. onCreate ties the view model to login state, loading
 * uploads while logged in and resetting otherwise. A fragment-result listener keyed by this
 * fragment's tag triggers a refresh.
 */
package com.ixrito.app.ui.feature.home.profile.uploads

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixrito.app.util.UserUtil
import app.upload.nav.HiltFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CardUploadsFragment :
    HiltFragment<Int, Any, CardUploadsViewModel>() {

    /**
     * Gives the base class the same lazily created view model that this fragment uses, even though
     * the property is declared below.
     */
    override fun createViewModel(): CardUploadsViewModel = viewModel

    private val viewModel by viewModels<CardUploadsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerForResults()
        UserUtil.getLoggedInLiveData().observe(this) {
            if (it == true) {
                viewModel.loadUploads()
            } else {
                viewModel.reset()
            }
        }
    }

    private fun registerForResults() {
        // listen for results
        parentFragmentManager.setFragmentResultListener(
            "refresh_" + tag,
            this
        ) { _, _ ->
            // do as soon as lifecycle is at least resumed
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                viewModel.refreshItems()
            }
        }
    }
}
