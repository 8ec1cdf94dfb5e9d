/*
 * Measures how long a detail item stays visible using a timestamp stored on the holder, where 0
 * means no timer is running.
 */
package com.ixrito.app.ui.feature.detail

internal suspend fun updateViewTracking(visible: Boolean, holder: DetailViewHolder) {
    when (visible) {
        true -> {
            // Only the first visible call starts timing and logs the selection. Later visible
            // calls leave the running timer alone.
            if (DetailViewHolder.getViewTimestamp(holder) == 0L) {
                DetailViewHolder.setViewTimestamp(holder, System.currentTimeMillis())
                holder.detailViewModel.analytics.logEvent(
                    "select_content",
                    "item" to holder.item?.id
                )
            }
        }
        false -> {
            // Becoming hidden with no running timer returns without recording anything.
            val diff = when {
                DetailViewHolder.getViewTimestamp(holder) != 0L -> {
                    System.currentTimeMillis() - DetailViewHolder.getViewTimestamp(holder)
                }
                else -> return
            }
            // Uses id 0 when the item data has no value. For example, shown at 1000 ms and hidden
            // at 4500 ms records 3500.
            holder.detailViewModel.recordViewDuration(
                id = DetailViewHolder.getItemLiveData(holder).value?.id ?: 0,
                milliseconds = diff
            )
            // Resetting to 0 lets the next visible call start a fresh measurement.
            DetailViewHolder.setViewTimestamp(holder, 0)
        }
    }
}
