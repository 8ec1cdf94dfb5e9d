package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ixrito.app.net.data.container.Item

/**
 * Mapper that turns a [Pair] of a flag and static content into a [LiveData] of the static content.
 */
object ImageItemStaticContentMapper : Function1<Pair<Boolean, Item?>, LiveData<Item?>> {
    /**
     * Invoke the function with the given pair of boolean and static content.
     * If the boolean is true and the static content is not null, emit the static content.
     * Otherwise, do nothing.
     *
     * @param it The pair of boolean and static content.
     */
    override fun invoke(it: Pair<Boolean, Item?>): LiveData<Item?> {
        return liveData {
            val staticContentFetched = it.first
            val staticContent = it.second
            // Both conditions are required, so a null item is never emitted, and observers see a
            // value only once content was fetched and is present.
            if (staticContentFetched == true && staticContent != null) {
                emit(staticContent)
            }
        }
    }
}
