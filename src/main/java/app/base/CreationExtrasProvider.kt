/*
 * Resolves creation extras for a view model whose store owner is supplied lazily: the explicit
 * provider, then the owner's defaults, then empty extras.
 */
package app.base

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProvider : (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
)
    : () -> CreationExtras
{
    override fun invoke (): CreationExtras {
        // The owner is read only without a provider; owners lacking a default factory give
        // CreationExtras.Empty.
        return extrasProvider?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
