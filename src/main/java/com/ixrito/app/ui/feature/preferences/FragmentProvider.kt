/*
 * Returns the fragment given at construction, the same instance on every call.
 */
package com.ixrito.app.ui.feature.preferences

import androidx.fragment.app.Fragment

/**
 * Provides current fragment instance.
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
