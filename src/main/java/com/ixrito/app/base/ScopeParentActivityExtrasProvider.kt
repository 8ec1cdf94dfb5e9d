/*
 * Supplies the caller's creation extras if given, otherwise the hosting activity's defaults.
 * Throws when the fragment has no activity.
 */
package com.ixrito.app.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ScopeParentActivityExtrasProvider(private val extrasProvider: (() -> CreationExtras?)?, private val fragment: Fragment): () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProvider?.invoke() ?:
        fragment.requireActivity().defaultViewModelCreationExtras
}
