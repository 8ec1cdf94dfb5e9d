/*
 * Coroutine body for a LiveData that pushes a new up-vote count to the holder's display and then
 * emits it.
 */
package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.delay

internal class UpVotesLiveDataBlock(
    private val holder: DetailViewHolder,
    private val upVotes: String
) : suspend (LiveDataScope<String>) -> Unit {

    override suspend fun invoke(p1: LiveDataScope<String>) {
        // Wait briefly before replacing a count that is already shown
        if (!holder.upVotesText.isNullOrEmpty()) {
            delay(400)
        }
        // The holder is updated before the value reaches observers.
        holder.showUpVotes(upVotes)
        p1.emit(upVotes)
    }

}
