/*
 * Adapter that tracks every holder attached to the window and drives its lifecycle. Attach and
 * detach follow the window, recycling hides a holder, and detaching the adapter from its
 * RecyclerView destroys all tracked holders and empties the list.
 */
package app.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<DATA, VH : LifecycleViewHolder>(diffCallback: DiffUtil.ItemCallback<DATA>) : ListAdapter<DATA, VH>(
    diffCallback
) {

    val holders = mutableListOf<LifecycleViewHolder>()

    fun clearHolders() {
        holders.forEach { it.destroy() }
        holders.clear()
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        // The membership check keeps a reattached holder from being listed twice; recycled holders
        // stay listed until clearHolders runs.
        if (holder !in holders) holders.add(holder)
        holder.attach()
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        holder.detach()
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        holder.hide()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        clearHolders()
    }
}
