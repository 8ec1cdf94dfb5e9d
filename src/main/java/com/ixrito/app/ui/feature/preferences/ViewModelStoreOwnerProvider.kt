/*
 * Wraps a function that returns a ViewModelStoreOwner and calls it anew on each invocation without
 * caching.
 */
package com.ixrito.app.ui.feature.preferences

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides owner instance.
 */
class ViewModelStoreOwnerProvider(private val provider: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider()
    }
}
