/*
 * Delegates every call to the provider, so each call may return a different owner.
 */
package app.base

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerSupplier(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider()
    }
}
