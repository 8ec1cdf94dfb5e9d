/*
 * Returns the same wrapped fragment on every call, as an owner lambda.
 */
package app.base

import androidx.fragment.app.Fragment

class FragmentOwnerSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
