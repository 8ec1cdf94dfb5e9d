/*
 * The owner is the primary navigation fragment of the host parent's child manager; the !! throws
 * if none is set.
 */
package app.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class PrimaryNavigationFragmentOwnerSupplier(
    private val host: BaseFragment<Enum<*>>
) : () -> ViewModelStoreOwner {
    override fun invoke(): Fragment = host.requireParentFragment().childFragmentManager.primaryNavigationFragment!!
}
