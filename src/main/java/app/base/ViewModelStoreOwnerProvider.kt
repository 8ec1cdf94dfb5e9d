/*
 * Wraps a function returning a store owner as its own provider type; each call delegates straight
 * to it.
 */
package app.base

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider (
    private val provider : () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner
{
    override fun invoke () : ViewModelStoreOwner
    {
        return provider()
    }
}
