/*
 * Calls the wrapped provider on each invocation, without caching the owner it returns.
 */
package app.base

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerHolderSupplier(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider()
}
