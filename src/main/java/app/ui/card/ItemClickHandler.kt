/*
 * Receives clicks on list items, implemented by CardListViewModel; the item may be null.
 */
package app.ui.card

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.net.data.container.Item

interface ItemClickHandler<T : RecyclerView.ViewHolder> {
    fun onItemClick(item: Item?, position: Int, view: View)

    fun onItemLongClick(item: Item?, position: Int, view: View): Boolean
}
