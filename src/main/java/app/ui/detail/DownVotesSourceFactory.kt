/*
 * Maps an item to LiveData that mirrors its live state's downVotes; a null item or missing source
 * emits nothing.
 */
package app.ui.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ixrito.app.net.data.container.Item

internal object DownVotesSourceFactory : Function1<Item?, LiveData<String>> {

    override fun invoke(item: Item?): LiveData<String> {
        return liveData { item?.liveState?.downVotes?.let { emitSource(it) } }
    }
}
