package com.ixrito.app.ui.feature.detail

import com.ixrito.app.util.ext.setIfChanged
import timber.log.Timber

/**
 * Handler class for processing aspect ratio state of the media content in the [DetailViewHolder].
 *
 * It updates the [DetailViewHolder] with the received state.
 * If the state is `false`, it invokes [DetailViewHolder.onAspectRatioInvalid].
 *
 * @param holder the [DetailViewHolder] instance holding the media content
 */
class AspectRatioHandler(
    private val holder: DetailViewHolder
) : Function1<Boolean, Unit> {
    override fun invoke(validAspectRatio: Boolean) = onAspectRatioStateChanged(validAspectRatio)

    fun onAspectRatioStateChanged(validAspectRatio: Boolean) {
        // Logs at assert level on every call, including repeated equal values.
        Timber.wtf(
            "${holder.hashCode()} aspectRatioDetails: ${holder.layoutPosition} -> pageShown:${holder.pageShown.value} resumed:${holder.viewModel.resumed.value} playable:${holder.playable.value}"
        )

        setIfChanged(holder.validAspectRatio, validAspectRatio)

        // Only false triggers the callback, and only after setIfChanged was called on
        // holder.validAspectRatio.
        if (!validAspectRatio) {
            holder.onAspectRatioInvalid()
        }
    }
}
