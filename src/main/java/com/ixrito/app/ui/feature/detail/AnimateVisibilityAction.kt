/*
 * Shows or hides the holder's player view from a nullable playable flag, then fades its alpha over
 * 300 ms; null fades out like false.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.ui.binding.bindVisibleWhenTrue

private class AnimateVisibilityAction(
    private val holder: DetailViewHolder
) : (Boolean?) -> Unit {

    override fun invoke(isPlayable: Boolean?) {
        holder.playerView.bindVisibleWhenTrue(isPlayable)
        holder.playerView?.animate()
            ?.alpha(if (isPlayable == true) 1f else 0f)
            ?.setDuration(300)
            ?.start()
    }
}
