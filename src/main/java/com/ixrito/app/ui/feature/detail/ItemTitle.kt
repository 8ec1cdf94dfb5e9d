/*
 * Returns the item's title, or null when there is no item.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item

internal object ItemTitle : (Item?) -> String? {
    override fun invoke(item: Item?): String? = item?.title
}
