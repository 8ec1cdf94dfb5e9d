/*
 * Callback that asks the fragment's view model to delete the given ignored user.
 */
package com.ixrito.app.ui.feature.preferences

import user.auth.IgnoredUser

private class DeleteIgnoredUserAction(
    private val fragment: PreferenceFragment
) : (IgnoredUser) -> Unit {
    override fun invoke(it: IgnoredUser) {
        fragment.viewModel.deleteIgnoredUser(it)
    }
}
