/*
 * Builds, for each item, a LiveData whose block runs emitPlayable with that item and holder.
 */
package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ixrito.app.net.data.container.Item

private class PlayableLiveDataBuilder(
    private val holder: DetailViewHolder
) : (Item?) -> LiveData<Boolean> {

    /**
     * A zero timeout cancels the block as soon as the LiveData has no active observers.
     */
    override fun invoke(item: Item?): LiveData<Boolean> = liveData(timeoutInMs = 0L) {
        emitPlayable(item, holder)
    }
}
