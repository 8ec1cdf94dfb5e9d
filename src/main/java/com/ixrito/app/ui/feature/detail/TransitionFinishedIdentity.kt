/*
 * Passes the transition-finished flag through unchanged, including null.
 */
package com.ixrito.app.ui.feature.detail

internal object TransitionFinishedIdentity : (Boolean?) -> Boolean? {
    override fun invoke(finished: Boolean?): Boolean? = finished
}
