/*
 * Returns the hosting activity's default factory; requireActivity throws when the fragment is
 * detached.
 */
package com.ixrito.app.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ScopeParentActivityFactoryProvider(private val fragment: Fragment): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
