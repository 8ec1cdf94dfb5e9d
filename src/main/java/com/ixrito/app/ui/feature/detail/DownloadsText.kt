/*
 * Formats the item's download count for display, or returns null without an item.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item
import com.ixrito.app.util.ext.formatCount

object DownloadsText : (Item?) -> String? {
    override fun invoke(item: Item?): String? =
        item?.let { it.downloads.formatCount() }
}
