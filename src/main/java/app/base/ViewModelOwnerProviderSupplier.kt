/*
 * Forwards each call to the wrapped provider; nothing is cached here.
 */
package app.base

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProviderSupplier(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider()
}
