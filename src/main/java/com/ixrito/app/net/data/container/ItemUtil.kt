/*
 * An item's default timestamp is its release date, or the epoch when the item is null.
 */
package com.ixrito.app.net.data.container

import java.util.Date

class ItemUtil {
  companion object {

    fun itemDefaultTS(item: Item?) = item?.released ?: Date(0)
  }
}
