/*
 * Maps an item to its user level, giving null for a null item.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.Level

private object LevelMapper : (Item?) -> Level? {

    override fun invoke(item: Item?): Level? = item?.userLevel
}
