package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ixrito.app.net.data.container.Item
import com.ixrito.core.data.db.state.model.ItemState

object ImageStateMapper : Function1<Item?, LiveData<ItemState?>> {
    /**
     * Invokes the function with the specified [it] item and returns a LiveData object.
     *
     * @param it the item to be processed
     * @return a LiveData object representing the state of the item
     */
    override fun invoke(it: Item?): LiveData<ItemState?> {
        return liveData {
            // A null anywhere in the chain leaves the LiveData empty; otherwise it mirrors the
            // item's state source through emitSource.
            it?.liveState?.state?.let {
                emitSource(it)
            }
        }
    }
}
