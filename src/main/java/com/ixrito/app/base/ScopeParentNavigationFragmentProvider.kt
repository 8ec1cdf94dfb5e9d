/*
 * Returns the primary navigation fragment of the parent's child manager. Throws when there is no
 * parent or no such fragment.
 */
package com.ixrito.app.base

import androidx.lifecycle.ViewModelStoreOwner

class ScopeParentNavigationFragmentProvider(private val fragment: BaseFragment<*>): () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = fragment.requireParentFragment().childFragmentManager.primaryNavigationFragment!!
}
