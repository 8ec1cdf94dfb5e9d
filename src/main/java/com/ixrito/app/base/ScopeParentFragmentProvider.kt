/*
 * Returns the parent fragment as the owner; requireParentFragment throws when there is none.
 */
package com.ixrito.app.base

import androidx.lifecycle.ViewModelStoreOwner

class ScopeParentFragmentProvider(private val fragment: BaseFragment<*>): () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = fragment.requireParentFragment()
}
