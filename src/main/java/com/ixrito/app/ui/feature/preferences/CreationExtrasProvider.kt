/*
 * Supplies creation extras for view model construction, preferring the supplied provider over the
 * hosting activity's defaults.
 */
package com.ixrito.app.ui.feature.preferences

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides instance of creation extras.
 */
class CreationExtrasProvider(
    private val provider: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // requireActivity throws when the fragment is detached.
        return provider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
