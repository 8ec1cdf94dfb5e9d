/*
 * Supplies creation extras for a view model, using the given provider or else the hosting
 * activity's defaults.
 */
package app.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider (
    private val extrasProvider : (() -> CreationExtras)?,
    private val fragment: Fragment,
)
    : () -> CreationExtras
{
    override fun invoke (): CreationExtras {
        // The activity fallback runs only when no provider was given; requireActivity throws if
        // the fragment is detached.
        return extrasProvider?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
