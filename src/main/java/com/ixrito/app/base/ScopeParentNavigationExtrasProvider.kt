/*
 * Supplies creation extras for the lazy navigation owner: the caller's extras first, then that
 * owner's defaults, otherwise empty extras.
 */
package com.ixrito.app.base

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ScopeParentNavigationExtrasProvider(private val extrasProvider: (() -> CreationExtras?)?, private val owner: Lazy<ViewModelStoreOwner>): () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProvider?.invoke() ?:
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
