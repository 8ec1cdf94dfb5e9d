/*
 * Returns the hosting activity's default view model factory, read anew on each call.
 */
package app.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider (
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory
{
    override fun invoke (): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
