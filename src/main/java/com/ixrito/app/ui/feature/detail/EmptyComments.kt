/*
 * True when comments are empty or missing, or the item is null.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item

object EmptyComments : (Item?) -> Boolean {
    override fun invoke(item: Item?): Boolean = item?.comments?.isEmpty() ?: true
}
