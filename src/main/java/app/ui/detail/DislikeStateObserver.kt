/*
 * Passes each observed nullable Boolean to setVideoSound on the holder's player view through
 * PlayerBindingAdapters.
 */
package app.ui.detail

import androidx.lifecycle.Observer
import app.binding.PlayerBindingAdapters

internal class DislikeStateObserver(
    private val holder: DetailViewHolder
) : Observer<Boolean?> {

    override fun onChanged(t: Boolean?) {
        PlayerBindingAdapters.run { holder.playerView.setVideoSound(t) }
    }
}
