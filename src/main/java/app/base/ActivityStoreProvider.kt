/*
 * Returns the hosting activity's view model store, so view models kept there are scoped to the
 * activity and not the fragment.
 */
package app.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider (
    private val fragment: Fragment
)
    : () -> ViewModelStore
{
    override fun invoke (): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
