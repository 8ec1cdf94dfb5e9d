/*
 * Gives the shop button text: the product name, or a default string when it is null.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item
import com.ixrito.quotes.R

internal fun DetailViewHolder.shopText(item: Item?): String {
    return item?.shopProductName ?: context.getString(R.string.detail_shop_default_text)
}
