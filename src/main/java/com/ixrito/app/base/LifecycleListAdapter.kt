/*
 * ListAdapter that drives each holder's lifecycle from RecyclerView callbacks: attach on window
 * attach, detach on detach, and stop on recycle. Every holder seen is remembered, and all of them
 * are destroyed when the adapter leaves its RecyclerView.
 */
package com.ixrito.app.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class LifecycleListAdapter<DATA : Any, VH : LifecycleViewHolder>(
    diffCallback: DiffUtil.ItemCallback<DATA>,
) : ListAdapter<DATA, VH>(diffCallback) {
    private val holders = mutableListOf<LifecycleViewHolder>()

    fun destroyHolders() {
        // Clearing afterwards makes a second call a no-op.
        holders.forEach { it.destroy() }
        holders.clear()
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        // The check prevents duplicates on reattach; recycled holders stay listed until
        // destroyHolders.
        if (holder !in holders) holders.add(holder)
        holder.attach()
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        holder.detach()
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        holder.stop()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        destroyHolders()
    }
}
