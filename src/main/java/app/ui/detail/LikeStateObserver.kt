/*
 * Passes each observed nullable Boolean to PlayerBindingAdapters.setVideoControls along with the
 * holder's player view.
 */
package app.ui.detail

import androidx.lifecycle.Observer
import app.binding.PlayerBindingAdapters

internal class LikeStateObserver(
    private val holder: DetailViewHolder
) : Observer<Boolean?> {

    override fun onChanged(t: Boolean?) {
        PlayerBindingAdapters.setVideoControls(holder.playerView, t)
    }
}
