/*
 * Passes each observed nullable Boolean to setVideoState on the holder's player view through
 * PlayerBindingAdapters.
 */
package app.ui.detail

import androidx.lifecycle.Observer
import app.binding.PlayerBindingAdapters

internal class FavoriteStateObserver(
    private val holder: DetailViewHolder
) : Observer<Boolean?> {

    override fun onChanged(t: Boolean?) {
        PlayerBindingAdapters.run { holder.playerView.setVideoState(t) }
    }
}
