/*
 * Gives the item's shop product name, falling back to the default shop text resource when the item
 * or its name is null.
 */
package app.ui.detail

import androidx.arch.core.util.Function
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Item

internal class ShopNameMapper(private val holder: DetailViewHolder) : Function<Item?, String> {

    override fun apply(item: Item?): String {
        return item?.shopProductName
            ?: holder.getContext().getString(R.string.detail_shop_default_text)
    }
}
