/*
 * Reduces the nested image-loading, playing, media-loading and item values to one flag; any null
 * inner value counts as false.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.isVideo

object ShowLoadingAndNotPlaying : (Pair<Pair<Boolean?, Boolean?>?, Pair<Boolean?, Item?>?>) -> Boolean {
    override operator fun invoke(other: Pair<Pair<Boolean?, Boolean?>?, Pair<Boolean?, Item?>?>): Boolean {
        val loadingImage = other.first?.first ?: false
        val loadingMedia = other.second?.first ?: false
        val playing = other.first?.second ?: false
        val item = other.second?.second
        // Example: both loading flags true with a playing video gives false, and the same with a
        // non-video item gives true.
        return item != null && loadingImage && loadingMedia && (!item.isVideo() || !playing)
    }
}
