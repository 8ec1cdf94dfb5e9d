/*
 * Uses non-null extras from the given provider first. Otherwise it takes the lazily resolved
 * owner's default extras, when the owner has a default factory, and otherwise
 * CreationExtras.Empty.
 */
package app.base

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class HomeCreationExtrasSupplier(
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
