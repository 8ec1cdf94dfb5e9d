/*
 * Supplies view model creation extras, first taking the explicit provider's non-null result. Next
 * come the owner's default extras, if the owner implements HasDefaultViewModelProviderFactory,
 * else CreationExtras.Empty; the owner is resolved only when needed.
 */
package app.base

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val extrasProvider: (() -> CreationExtras?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProvider?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
