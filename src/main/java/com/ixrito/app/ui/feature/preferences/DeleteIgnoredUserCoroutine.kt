/*
 * Feeds each paged ignored-user list into the adapter. collectLatest cancels an unfinished submit
 * when a newer list arrives.
 */
package com.ixrito.app.ui.feature.preferences

import app.ui.bottomsheet.IgnoreUserAdapter
import kotlinx.coroutines.flow.collectLatest

private suspend fun PreferenceFragment.deleteIgnoredUserCoroutine(adapter: IgnoreUserAdapter) {
    viewModel.pagedIgnoredUsers.collectLatest {
        adapter.submitData(it)
    }
}
