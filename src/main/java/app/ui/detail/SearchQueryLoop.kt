/*
 * Collects search queries until the caller is cancelled; each query that differs from the stored
 * one is saved, handled, paged in again and announced.
 */
package app.ui.detail

internal suspend fun SearchQueryLoop(holder: DetailItemViewHolder) {
    holder.homeViewModel.searchQueryFlow.collect { s ->
        if (holder.searchQuery != s) {
            holder.searchQuery = s
            holder.queryHandler(s)
            holder.pagingAdapter?.refresh()
            holder.onSearchChanged()
        }
    }
}
