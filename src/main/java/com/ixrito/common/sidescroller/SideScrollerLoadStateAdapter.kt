/*
 * Shows a fixed row of four placeholder items while a paging load is Loading or has an Error, and
 * none otherwise. setLoadState compares old and new visibility to send the matching insert, remove
 * or change notification before storing the new state.
 */
package com.ixrito.common.sidescroller

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView

class SideScrollerLoadStateAdapter(
    private val type: SideScrollerType = SideScrollerType.NORMAL
) : RecyclerView.Adapter<LoadStateViewHolder>() {

    enum class SideScrollerType { NORMAL, CAROUSEL }

    /**
     * Starts as NotLoading, so the adapter is empty until a Loading or Error state arrives.
     */
    private var loadState: LoadState = LoadState.NotLoading(false)

    private fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return loadState is LoadState.Loading || loadState is LoadState.Error
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, position: Int) {
        holder.bindPlaceholderColor()
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadType: Int): LoadStateViewHolder {
        return LoadStateViewHolder(type, parent)
    }

    override fun getItemCount(): Int {
        return if (displayLoadStateAsItem(loadState)) 4 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return getStateViewType(loadState)
    }

    fun setLoadState(loadState: LoadState) {
        // An equal state is ignored, so a repeated state sends no notification.
        if (this.loadState != loadState) {
            val oldDisplayLoadStateAsItem = displayLoadStateAsItem(this.loadState)
            val newDisplayLoadStateAsItem = displayLoadStateAsItem(loadState)

            // Hidden to hidden sends nothing; Loading then Error, both shown, rebinds the same
            // four rows through a range change.
            when {
                oldDisplayLoadStateAsItem && !newDisplayLoadStateAsItem ->
                    notifyItemRangeRemoved(0, 4)
                newDisplayLoadStateAsItem && !oldDisplayLoadStateAsItem ->
                    notifyItemRangeInserted(0, 4)
                oldDisplayLoadStateAsItem && newDisplayLoadStateAsItem ->
                    notifyItemRangeChanged(0, 4)
            }

            this.loadState = loadState
        }
    }

    // all placeholder items share a single view type
    private fun getStateViewType(loadState: LoadState): Int {
        return 0
    }
}
