/*
 * Pushes a down-vote string to the holder and re-emits it, waiting 400 ms first while the holder
 * has comment text.
 */
package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.delay

class DownVotesDebounced (private val holder: DetailViewHolder) : (String) -> LiveData<String> {
    override fun invoke(votes: String): LiveData<String> = liveData {
        if (holder.commentText()?.isNotEmpty() == true) {
            delay(400L)
        }
        holder.updateDownVotes(votes)
        emit(votes)
    }
}
