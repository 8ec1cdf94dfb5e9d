package com.ixrito.app.ui.feature.preferences

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the view model store of the lazily created owner.
 */
class OwnerViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The first call creates the owner through the Lazy; later calls reuse it.
        return owner.value.viewModelStore
    }
}
