/*
 * Mirrors the item's live down-vote LiveData; with a null item or no live source, the result never
 * emits.
 */
package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ixrito.app.net.data.container.Item

object DownVotesLiveData : (Item?) -> LiveData<String> {
    override fun invoke(item: Item?): LiveData<String> = liveData {
        item?.liveState?.downVotes?.also {
            this.emitSource(it)
        }
    }
}
