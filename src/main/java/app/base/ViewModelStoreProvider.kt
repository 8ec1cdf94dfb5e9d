/*
 * Returns the store of a lazily supplied owner, forcing the Lazy on first call so the owner is
 * resolved only when needed.
 */
package app.base

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider (
    private val ownerLazy : Lazy<ViewModelStoreOwner>
)
    : () -> ViewModelStore
{
    override fun invoke () : ViewModelStore {
         return ownerLazy.value.viewModelStore
    }
}
