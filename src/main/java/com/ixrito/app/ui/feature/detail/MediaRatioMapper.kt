/*
 * Maps an item to its media ratio, giving null for a null item.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item

private object MediaRatioMapper : (Item?) -> Float? {

    override fun invoke(item: Item?): Float? = item?.ratio
}
