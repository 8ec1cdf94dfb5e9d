/*
 * Exposes the item's comments list, or null for a null item.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item

class ItemComments : (Item?) -> List<Any>? {
    override fun invoke(item: Item?): List<Any>? = item?.comments
}
