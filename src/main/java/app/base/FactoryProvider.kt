/*
 * Picks the view model factory for a lazily supplied store owner: the owner's own default factory
 * if it has one, else the fragment's.
 */
package app.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
)
    : () -> ViewModelProvider.Factory
{
    override fun invoke (): ViewModelProvider.Factory {
        // Reading ownerLazy here creates the owner on first use; owners not implementing
        // HasDefaultViewModelProviderFactory use the fragment's factory.
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
