/*
 * Refreshes the holder's paging adapter, or does nothing when none is set.
 */
package app.ui.detail

private class PagingRefreshAction(private val holder: DetailItemViewHolder) : () -> Unit {
    override fun invoke() {
        holder.pagingAdapter?.refresh()
    }
}
