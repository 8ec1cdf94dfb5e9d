/*
 * Passes the page-shown flag through unchanged as a Function1.
 */
package com.ixrito.app.ui.feature.detail

internal object DetailViewHolderPageShownResumedAndPlayable : Function1<Boolean, Boolean> {
    override fun invoke(pageShown: Boolean): Boolean {
        return pageShown
    }
}
