/*
 * Paging adapter that moves each LifecycleViewHolder's lifecycle along with RecyclerView attach,
 * detach and recycle callbacks, and destroys tracked holders once the adapter leaves its
 * RecyclerView.
 */
package app.base

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class LifecyclePagingAdapter<DATA: Any, VH:LifecycleViewHolder>(diffCallback : DiffUtil.ItemCallback<DATA>) : PagingDataAdapter<DATA, VH>(diffCallback)
{
    /**
     * Holders destroyed on release; nothing in this class adds to it, so subclasses must.
     */
    protected val viewHolders = mutableListOf<LifecycleViewHolder>()

    fun releaseHolders ()
    {
        viewHolders.forEach { it.destroy() }
        viewHolders.clear()
    }

    override fun onViewAttachedToWindow (holder : VH)
    {
        super.onViewAttachedToWindow(holder)
        holder.attach()
    }

    override fun onViewDetachedFromWindow (holder : VH)
    {
        super.onViewDetachedFromWindow(holder)
        holder.detach()
    }

    override fun onViewRecycled (holder : VH)
    {
        // Hiding first drops a started holder back to CREATED before the base class recycles it.
        holder.hide()
        super.onViewRecycled(holder)
    }

    override fun onDetachedFromRecyclerView (recyclerView : RecyclerView)
    {
        super.onDetachedFromRecyclerView(recyclerView)
        // Destroys every tracked holder's lifecycle, so observers bound to them stop once the list
        // is gone.
        releaseHolders()
    }
}
