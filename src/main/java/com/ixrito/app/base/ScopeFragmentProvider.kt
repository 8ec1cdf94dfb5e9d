/*
 * Returns the fragment it was given, on every call.
 */
package com.ixrito.app.base

import androidx.fragment.app.Fragment

class ScopeFragmentProvider(private val fragment: Fragment): () -> Fragment {

    override fun invoke(): Fragment = fragment
}
