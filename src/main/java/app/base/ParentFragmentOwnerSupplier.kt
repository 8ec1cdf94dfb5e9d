/*
 * Uses the host's parent fragment as owner; requireParentFragment throws without one.
 */
package app.base

import androidx.lifecycle.ViewModelStoreOwner

class ParentFragmentOwnerSupplier(private val host: BaseFragment<Enum<*>>) : () -> ViewModelStoreOwner {
    override fun invoke() = host.requireParentFragment()
}
