/*
 * Resolves the owner as the nearest fragment that is an instance of clazz, or the topmost fragment
 * when none matches.
 */
package com.ixrito.app.base

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

class ScopeParentFinder(private val fragment: BaseFragment<*>, private val clazz: KClass<*>): () -> ViewModelStoreOwner {

    /**
     * with(fragment) brings the member extension findViewModelFragment into scope.
     */
    override fun invoke(): ViewModelStoreOwner = with(fragment) { fragment.findViewModelFragment(clazz) }
}
