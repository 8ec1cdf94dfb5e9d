/*
 * Returns a view holder to its blank state: it clears the list, loading and refresh flags, hides
 * the sheet, empties the text fields, resets the position to -1 and scrolls to the top, so a
 * reused holder shows nothing from its previous item.
 */
package app.ui.detail

import app.util.setIfChanged
import com.google.android.material.bottomsheet.BottomSheetBehavior

private class ResetStateAction(private val holder: DetailItemViewHolder) : (DetailItemViewHolder) -> Unit {
    /**
     * The argument is not used; every write goes to the holder given at construction.
     */
    override fun invoke(p1: DetailItemViewHolder) {
        holder.listLiveData.setIfChanged(null)
        holder.isRefreshingLiveData.setIfChanged(false)
        holder.bottomSheetVisibleLiveData.setIfChanged(false)
        holder.bottomSheetStateLiveData.setIfChanged(BottomSheetBehavior.STATE_HIDDEN)
        holder.voteLiveData.setIfChanged(false)
        // The scroll is reset along with the data, so a rebound holder starts at the top.
        holder.binding?.scrollView?.scrollTo(0, 0)
        holder.toggleStateLiveData.setIfChanged(false)
        holder.playerAlphaLiveData.setIfChanged(0f)
        holder.positionLiveData.setIfChanged(-1)
        holder.visibleFlagLiveData.setIfChanged(true)
        holder.titleLiveData.setIfChanged("")
        holder.descriptionLiveData.setIfChanged(null)
        holder.linkLiveData.setIfChanged(null)
        holder.commentsLiveData.setIfChanged(null)
        holder.loadingLiveData.setIfChanged(false)
    }
}
