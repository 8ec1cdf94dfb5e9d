/*
 * Maps an item to LiveData telling whether it is playable, setting the player view's visibility
 * along the way. A null item emits nothing. Videos emit true after the video is released. GIFs
 * emit true and other types emit false, and both of these pass false to setGoneUnless.
 */
package app.ui.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.binding.ViewBindingAdapters2
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.ItemType

internal class PlayableSourceFactory(
    private val holder: DetailViewHolder
) : Function1<Item?, LiveData<Boolean>> {

    override fun invoke(item: Item?): LiveData<Boolean> {
        // A zero timeout cancels the block as soon as the LiveData has no active observers.
        return liveData(timeoutInMs = 0L) {
            item ?: return@liveData
            when (item.type) {
                ItemType.VIDEO -> {
                    // Without a player the video is initialised first; with no player view to set up (true) it ends here without emitting
                    if (holder.playerView == null) {
                        if (holder.initVideo()) {
                            return@liveData
                        }
                    } else {
                        ViewBindingAdapters2.setGoneUnless(holder.playerView, true)
                    }
                    // This is reached both when initVideo returns false and when a player view
                    // already exists.
                    holder.releaseVideo()
                    true
                }
                ItemType.GIF -> true.apply { ViewBindingAdapters2.setGoneUnless(holder.playerView, false) }
                else -> false.apply { ViewBindingAdapters2.setGoneUnless(holder.playerView, this) }
            }.also { emit(it) }
        }
    }
}
