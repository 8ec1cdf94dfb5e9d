package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ixrito.app.net.data.container.Item

/**
 * Mapper that maps a [Pair] of a flag and an [Item] to a [LiveData] of [Item].
 *
 * The [Item] is emitted only when the first value of the pair is `true`.
 *
 * @param it the pair to be mapped
 * @return [LiveData] of [Item]
 */
object ImageItemMediaContentMapper : Function1<Pair<Boolean, Item?>, LiveData<Item?>> {
    override fun invoke(it: Pair<Boolean, Item?>): LiveData<Item?> {
        return liveData {
            // With a true flag the item is emitted even when it is null; a false flag leaves the
            // LiveData without a value.
            if (it.first == true) emit(it.second)
        }
    }
}
