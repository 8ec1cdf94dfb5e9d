/*
 * Passes a nullable play flag straight to the player view's setVideoPlaying binding, adding no
 * logic.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.ui.binding.setVideoPlaying

private class BindVideoPlaybackAction(
    private val holder: DetailViewHolder
) : (Boolean?) -> Unit {

    override fun invoke(shouldPlay: Boolean?) {
        holder.playerView.setVideoPlaying(shouldPlay)
    }
}
