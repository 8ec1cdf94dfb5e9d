/*
 * Casts the ancestor finder's result to an owner; a non-owner result throws ClassCastException.
 */
package com.ixrito.app.base

import androidx.lifecycle.ViewModelStoreOwner

class ScopeParentOwnerProvider(private val provider: () -> Any?): () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
