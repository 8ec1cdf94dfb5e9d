/*
 * Gives the share count shown for an item, or null when there is no item.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.Settings
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.util.ext.formatCount

internal val sharesText = { item: Item? ->
    item?.let {
        // With downloads included, 10 shares and 5 downloads are formatted as 15.
        formatCount(if (Settings.includeDownloadsInShares()) it.shares + it.downloads else it.shares)
    }
}
