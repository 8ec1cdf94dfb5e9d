/*
 * Passes a nullable flag unchanged to the player view's setPlayWhenReady binding, adding no logic.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.ui.binding.setPlayWhenReady

private class BindVideoSoundAction(
    private val holder: DetailViewHolder
) : (Boolean?) -> Unit {

    override fun invoke(mutedOrPlay: Boolean?) {
        holder.playerView.setPlayWhenReady(mutedOrPlay)
    }
}
