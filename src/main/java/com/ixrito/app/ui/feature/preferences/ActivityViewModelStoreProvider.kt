package com.ixrito.app.ui.feature.preferences

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the view model store of the activity hosting the fragment.
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Uses the activity's store, so view models outlive this fragment; throws when detached.
        return fragment.requireActivity().viewModelStore
    }
}
