/*
 * Wraps the view model's shareAsLink as a suspend function value that maps an item to a Uri.
 */
package com.ixrito.app.ui.feature.detail

import android.net.Uri
import com.ixrito.app.net.data.container.Item

internal class ShareAsLinkRef(
    private val receiver: DetailViewModel,
) : suspend (Item) -> Uri {
    override suspend fun invoke(item: Item): Uri {
        return receiver.shareAsLink(item)
    }
}
