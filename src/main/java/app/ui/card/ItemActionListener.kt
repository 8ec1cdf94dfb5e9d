/*
 * Declares callbacks a view can invoke for per-item actions and clicks, each receiving the Item
 * and the View involved.
 */
package app.ui.card

import android.view.View
import com.ixrito.app.net.data.container.Item

interface ItemActionListener {
    fun onItemOpen(item: Item, view: View)
    fun onItemEdit(item: Item, view: View)
    fun onItemDelete(item: Item, view: View)
    fun onItemShare(item: Item, view: View)
    fun onItemMenu(item: Item, view: View)

    fun onItemClicked(item: Item, position: Int, view: View)
    fun onItemLongClicked(view: View, item: Item, position: Int)

}
