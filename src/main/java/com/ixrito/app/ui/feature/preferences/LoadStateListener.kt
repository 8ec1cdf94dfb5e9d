/*
 * Chooses the ignored-users sheet title from the adapter's paging load states.
 */
package com.ixrito.app.ui.feature.preferences

import androidx.paging.CombinedLoadStates
import app.ui.bottomsheet.IgnoreUserAdapter
import com.ixrito.app.R
import app.databinding.ContentListBinding

internal class LoadStateListener(
    private val adapter: IgnoreUserAdapter,
    private val binding: ContentListBinding,
    private val fragment: PreferenceFragment
) : (CombinedLoadStates) -> Unit {
    override fun invoke(it: CombinedLoadStates) {
        // The item count is final only once appending has reached the end, so only then can an
        // empty list show the no-ignored-user text.
        if (it.append.endOfPaginationReached) {
            // An itemCount below 1 means no user was loaded.
            if (adapter.itemCount < 1) {
                binding.titleView.setText(
                    fragment.getText(R.string.detail_dialog_no_ignored_user)
                )
            } else {
                binding.titleView.setText(
                    fragment.getText(R.string.detail_dialog_delete_ignored_user)
                )
            }
        } else {
            // While more pages may still load, the delete text is shown even if nothing has loaded
            // yet.
            binding.titleView.setText(
                fragment.getText(R.string.detail_dialog_delete_ignored_user)
            )
        }
    }
}
