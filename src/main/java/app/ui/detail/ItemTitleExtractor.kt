/*
 * Maps an Item to its title; a null item gives null.
 */
package app.ui.detail

import com.ixrito.app.net.data.container.Item

private object ItemTitleExtractor : (Item?) -> String? {
    override fun invoke(item: Item?): String? = item?.title
}
