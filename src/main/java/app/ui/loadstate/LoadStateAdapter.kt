/*
 * Adds four placeholder rows while a paged list is loading or has failed, and none otherwise.
 * Callers push each new LoadState through setLoadState, which compares old and new visibility and
 * sends the matching insert, remove or change notice before storing the state. This keeps
 * getItemCount in agreement with what RecyclerView was told. Every row uses one view type and
 * binds the same way.
 */
package app.ui.loadstate

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView

/**
 * Display a placeholder view for loading or error.
 */
class LoadStateAdapter(val placeholderType: PlaceholderType = PlaceholderType.NORMAL) : RecyclerView.Adapter<PlaceholderViewHolder>() {
    enum class PlaceholderType { NORMAL, CAROUSEL }
    private var loadState: LoadState = LoadState.NotLoading(endOfPaginationReached = false)
    fun setLoadState(loadState: LoadState) {
        // Equal states are ignored. For example, going from Loading to Error keeps the rows and
        // redraws four, going from Loading to NotLoading removes four, and switching between
        // NotLoading end flags sends nothing.
        if (this.loadState != loadState) {
            val oldItem = displayLoadStateAsItem(this.loadState)
            val newItem = displayLoadStateAsItem(loadState)
            if (oldItem && !newItem) {
                notifyItemRangeRemoved(0, 4)
            } else if (newItem && !oldItem) {
                notifyItemRangeInserted(0, 4)
            } else if (oldItem && newItem) {
                notifyItemRangeChanged(0, 4)
            }
            this.loadState = loadState
        }
    }
    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {
        holder.bindPlaceholder()
    }
    override fun onCreateViewHolder(parent: ViewGroup, loadType: Int): PlaceholderViewHolder =
        PlaceholderViewHolder(placeholderType, parent)
    override fun getItemViewType(position: Int): Int = getStateViewType(loadState)

    /**
     * All placeholders share a single view type.
     */
    fun getStateViewType(loadState: LoadState): Int {
        return 0
    }

    /**
     * Returns true while loading or after an error, when the placeholders are shown.
     */
    fun displayLoadStateAsItem(loadState: LoadState): Boolean = loadState is LoadState.Loading || loadState is LoadState.Error
    override fun getItemCount(): Int = if (displayLoadStateAsItem(loadState)) {
        if (loadState is LoadState.Error) {
            4
        } else if (loadState is LoadState.Loading) {
            4
        } else {
            0
        }
    } else {
        0
    }
}
