/*
 * Yields the lazy parent owner's view-model store, resolving the owner on the first call.
 */
package com.ixrito.app.base

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ScopeParentFragmentStoreProvider(private val owner: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {

    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
