/*
 * Combines nullable resumed and page-shown flags, returning true only when both are true; null
 * counts as false.
 */
package com.ixrito.app.ui.feature.detail

internal object DetailViewHolderPlayable : Function2<Boolean?, Boolean?, Boolean> {
    override fun invoke(
        resumed: Boolean?,
        pageShown: Boolean?
    ): Boolean {
        return resumed == true && pageShown == true
    }
}
