/*
 * Returns the hosting activity's default view model factory on each call, and requireActivity
 * throws if the fragment is detached.
 */
package com.ixrito.app.ui.feature.preferences

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Provides access to default view model factory.
 */
class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
