/*
 * Lists a fixed array of items in one layout and leaves how an item fills its row to the
 * elementBinding callback. The adapter inflates the layout and wraps it in a data binding. On each
 * bind it passes the raw item and that binding to the callback.
 */
package com.ixrito.app.ui.feature.bottomsheetdialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BottomSheetListAdapter<T, B : ViewDataBinding>(
    private val layoutId: Int,
    private val items: Array<Any?>,
    private val elementBinding: (item: Any?, binding: Any?) -> Unit
) : RecyclerView.Adapter<BottomSheetListAdapter.ViewHolder<T, B>>() {

    override fun onBindViewHolder(holder: ViewHolder<T, B>, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(layout: ViewGroup, viewType: Int): ViewHolder<T, B> {
        val view = LayoutInflater.from(layout.context)
            .inflate(layoutId, layout, false)
        // Because of type erasure this cast is never checked here, so a mismatched B only fails
        // later, where the binding is used as that type.
        @Suppress("UNCHECKED_CAST")
        val binding = DataBindingUtil.bind<ViewDataBinding>(view) as B
        return ViewHolder<T, B>(view, binding, elementBinding)
    }

    override fun getItemCount() = items.size

    class ViewHolder<T, B>(
        itemView: View,
        private val binding: Any?,
        private val elementBinding: (item: Any?, binding: Any?) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The callback receives the item and the binding untyped and must cast them itself; T
         * plays no part in binding.
         */
        fun bind(item: Any?) = elementBinding(item, binding)
    }

}
