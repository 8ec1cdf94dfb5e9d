/*
 * Resolves the view model store owner by calling the host's findFragmentOfType with the stored
 * class key, anew on every call.
 */
package app.base

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

class ViewModelResolver (
    private val host : BaseFragment<*>,
    private val key : KClass<*>
)
    : () -> ViewModelStoreOwner
{
    override fun invoke () : ViewModelStoreOwner
    {
        return with(host) { findFragmentOfType<androidx.fragment.app.Fragment>(key) }
    }
}
