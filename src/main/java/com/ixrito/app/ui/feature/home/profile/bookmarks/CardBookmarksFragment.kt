/*
 * Bookmarks tab page that loads its list through a fragment-scoped CardBookmarksViewModel. When
 * the remote bookmark login flag is on, it reloads or resets the list as the login state changes.
 */
package com.ixrito.app.ui.feature.home.profile.bookmarks

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.util.UserUtil
import app.bookmarks.HiltBookmarksFragment
import com.ixrito.quotes.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CardBookmarksFragment : HiltBookmarksFragment<Int, Any, CardBookmarksViewModel>() {

    private val viewModel: CardBookmarksViewModel by scopeFragment()

    private fun registerResultListener() {
        // The key includes this fragment's tag, so each instance only receives refresh results
        // sent for "refresh_" plus its own tag.
        parentFragmentManager.setFragmentResultListener("refresh_" + tag, this) { _: String, _: Bundle ->
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                viewModel.refreshItems()
            }
        }
    }

    override fun createViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerResultListener()
        // With the flag on, a logged-in state loads the bookmarks and sets the empty message.
        // False or null resets the list and shows the logged-out message.
        if (RemoteConfigManager.login.bookmark) {
            UserUtil.getLoggedInLiveData().observe(this) { isLoggedIn ->
                if (isLoggedIn == true) {
                    viewModel.loadBookmarks()
                    viewModel.messageLive.value = context?.getString(R.string.profile_no_bookmarks)
                } else {
                    viewModel.reset()
                    viewModel.messageLive.value = context?.getString(R.string.profile_no_bookmarks_logout)
                }
            }
        } else {
            // With the flag off, bookmarks load once, whatever the login state.
            viewModel.loadBookmarks()
        }
    }
}
