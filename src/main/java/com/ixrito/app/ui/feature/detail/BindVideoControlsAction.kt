/*
 * Passes a nullable flag straight to the player view's setVideoVolume binding, adding no logic.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.ui.binding.setVideoVolume

private class BindVideoControlsAction(
    private val holder: DetailViewHolder
) : (Boolean?) -> Unit {

    override fun invoke(enabled: Boolean?) {
        holder.playerView.setVideoVolume(enabled)
    }
}
