/*
 * Returns the hosting activity's store, so view models are shared across that activity's
 * fragments.
 */
package com.ixrito.app.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ScopeParentActivityStoreProvider(private val fragment: Fragment): () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
