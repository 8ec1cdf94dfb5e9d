/*
 * Shows WeldaDor entries in a paged list. Each holder starts as a wrapper layout and then gets the
 * rating item layout inflated into it asynchronously. The resulting binding is pointed at the
 * holder as both its viewHolder and its lifecycle owner. Binding a position hands its item to the
 * holder, and the menu callback is passed through to every holder.
 */
package com.ixrito.app.ui.feature.admin.rating

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.ixrito.app.base.LifecyclePagedListAdapter
import com.ixrito.app.databinding.WeldaDorItemBinding
import com.ixrito.app.net.data.container.WeldaDor
import com.ixrito.app.util.ext.inflateAsyncInLifecycle
import com.ixrito.app.util.ext.inflateView
import com.ixrito.quotes.R

open class PagedWeldaDorAdapter<T : ViewDataBinding> constructor(
    private val onMenuClicked: (weldaDor: WeldaDor, menuItemId: Int) -> Unit
) : LifecyclePagedListAdapter<WeldaDor, WeldaDorViewHolder>(
    object : DiffUtil.ItemCallback<WeldaDor>() {
        /**
         * Identity also uses full equality, so any changed field makes DiffUtil treat the entry as
         * removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: WeldaDor, newItem: WeldaDor) = oldItem == newItem
        override fun areContentsTheSame(oldItem: WeldaDor, newItem: WeldaDor) = oldItem == newItem
    }
) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): WeldaDorViewHolder.Item {
        // The wrapper is inflated at once so a holder can be returned immediately, before the item
        // layout exists.
        val wrapper = viewGroup.context.inflateView<ViewGroup>(R.layout.async_comment, viewGroup)
        val holder = WeldaDorViewHolder.Item(wrapper, onMenuClicked)
        holder.inflateAsyncInLifecycle<ViewDataBinding>(
            R.layout.admin_rating_item,
            holder.itemView as ViewGroup,
            true,
            false,
            true,
            ViewGroup.LayoutParams(-1, -2)
        ) {
            // A safe cast, so a binding of any other type leaves the holder's variables unset.
            val binding = it as? WeldaDorItemBinding
            binding?.run {
                viewHolder = holder
                lifecycleOwner = holder
            }
        }
        return holder
    }

    // There is only one view type, whatever the position.
    override fun getItemViewType(position: Int): Int = R.layout.admin_rating_item

    override fun onBindViewHolder(holder: WeldaDorViewHolder, position: Int) {
        // A paged list can return null for positions that are not loaded yet, and those holders
        // are left unbound.
        val item: WeldaDor? = getItem(position)
        if(item != null && holder is WeldaDorViewHolder.Item){
            holder.bind(item)
        }
    }
}
