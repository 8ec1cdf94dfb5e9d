/*
 * An action that, half a second after invoke, scrolls the holder's bottom sheet list back to
 * position 0 in a coroutine on viewScope.
 */
package com.ixrito.app.ui.feature.detail

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class RefreshCommentsAndScrollUp(
    private val holder: DetailViewHolder
) : Function0<Unit> {

    override operator fun invoke() {
        with(holder) {
            // A null viewScope skips everything, and a missing binding, list or layout manager
            // skips the scroll.
            viewScope?.run {
                launch {
                    // The delay runs inside the launched coroutine, so invoke returns at once.
                    delay(500)
                    bottomSheetBinding?.recyclerView?.layoutManager?.scrollToPosition(0)
                }
            }
        }
    }
}
