/*
 * Wraps the item's live upvote source. With no item or no source, nothing is ever emitted.
 */
package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ixrito.app.net.data.container.Item

internal object UpVotesLiveData : (Item?) -> LiveData<String> {
    override fun invoke(it: Item?): LiveData<String> = liveData {
        it?.liveState?.upVotes?.let { upVotes -> emitSource(upVotes) }
    }
}
