/*
 * Decides whether an item is playable, emitting true for videos and GIFs and false otherwise, and
 * sets the player view's visibility to match.
 */
package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.LiveDataScope
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.ItemType
import com.ixrito.app.net.data.getType
import com.ixrito.app.ui.binding.bindVisibleWhenTrue

private suspend fun LiveDataScope<Boolean>.emitPlayable(
    item: Item?,
    holder: DetailViewHolder
) {
    // A null item emits nothing, so the LiveData keeps no value.
    val container = item ?: return
    when (getType(container)) {
        ItemType.VIDEO -> {
            // With no player view yet, initVideo runs first; only a false result goes on to update
            // the layout and emit true.
            if (holder.playerView == null) {
                // A true result from initVideo ends here without emitting
                if (holder.initVideo()) return
            } else {
                holder.playerView.bindVisibleWhenTrue(true)
            }
            holder.updateVideoLayout()
            emit(true)
        }

        ItemType.GIF -> {
            // GIFs count as playable but hide the player view.
            holder.playerView.bindVisibleWhenTrue(false)
            emit(true)
        }

        else -> {
            // Every other type hides the player and is not playable.
            holder.playerView.bindVisibleWhenTrue(false)
            emit(false)
        }
    }
}
