/*
 * Shows a fixed array of items in a RecyclerView, inflating one data-binding layout per row and
 * handing each item with its binding to a caller-supplied function. The adapter owns the array and
 * the layout id, while each holder keeps the function, so binding a row is a single call.
 */
package app.ui.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BottomSheetListAdapter<T, B : ViewDataBinding>(
    val layoutResId: Int,
    val items: Array<T>,
    val elementBinding: (T, B) -> Unit
) : RecyclerView.Adapter<BottomSheetListAdapter.ItemViewHolder<T, B>>() {

    class ItemViewHolder<T, B>(
        itemView: View,
        val binding: B,
        val elementBinding: (T, B) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind(element: T) {
            elementBinding(element, binding)
        }
    }

    override fun onCreateViewHolder(layout: ViewGroup, viewType: Int): ItemViewHolder<T, B> {
        val layoutInflater = LayoutInflater.from(layout.context)
        val view = layoutInflater.inflate(layoutResId, layout, false)
        // The inflated view is bound with data binding, so layoutResId must name a layout whose
        // binding class is B.
        val binding = DataBindingUtil.bind<B>(view) as B
        return ItemViewHolder(view, binding, this.elementBinding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder<T, B>, position: Int) {
        holder.bind(this.items[position])
    }

    override fun getItemCount(): Int {
        return this.items.size
    }
}
