/*
 * True when the item has a non-empty shop product handle; a null item or handle gives false.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item

object ShowShop : (Item?) -> Boolean {
    override operator fun invoke(other: Item?) = other?.shopProductHandle?.isNotEmpty() ?: false
}
