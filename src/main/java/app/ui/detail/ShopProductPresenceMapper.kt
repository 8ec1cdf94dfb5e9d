/*
 * True only when the item exists and its shopProductHandle is non-empty.
 */
package app.ui.detail

import androidx.arch.core.util.Function
import com.ixrito.app.net.data.container.Item

internal class ShopProductPresenceMapper : Function<Item?, Boolean> {

    override fun apply(item: Item?): Boolean {
        return !(item?.shopProductHandle.isNullOrEmpty())
    }
}
