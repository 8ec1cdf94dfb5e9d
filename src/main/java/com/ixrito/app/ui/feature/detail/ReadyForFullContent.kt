/*
 * An identity predicate that returns its Boolean unchanged, so only true passes.
 */
package com.ixrito.app.ui.feature.detail

internal object ReadyForFullContent : (Boolean) -> Boolean {

    override fun invoke(pair: Boolean): Boolean = pair
}
