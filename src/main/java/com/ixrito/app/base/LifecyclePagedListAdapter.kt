/*
 * PagingDataAdapter counterpart of LifecycleListAdapter with the same attach, detach, recycle and
 * destroy handling. It differs in exposing the tracked holder list and in stopping a holder before
 * the superclass recycle call rather than after.
 */
package com.ixrito.app.base

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class LifecyclePagedListAdapter<DATA : Any, VH : LifecycleViewHolder>(
    diffCallback: DiffUtil.ItemCallback<DATA>,
) : PagingDataAdapter<DATA, VH>(diffCallback) {
    private val holders = mutableListOf<LifecycleViewHolder>()
    /**
     * Returns the backing mutable list itself, so callers see later changes and can alter what
     * gets destroyed.
     */
    fun getHolders() = holders

    fun destroyHolders() {
        holders.forEach { it.destroy() }
        holders.clear()
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        if (holder !in holders) holders.add(holder)
        holder.attach()
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        holder.detach()
    }

    override fun onViewRecycled(holder: VH) {
        // Here stop runs before super, the reverse of LifecycleListAdapter.
        holder.stop()
        super.onViewRecycled(holder)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        destroyHolders()
    }
}
