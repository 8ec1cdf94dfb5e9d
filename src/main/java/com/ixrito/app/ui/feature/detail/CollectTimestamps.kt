/*
 * Suspends while feeding every value of the view model's timestamps flow to a
 * TimestampFlowCollector.
 */
package com.ixrito.app.ui.feature.detail

private suspend fun collectTimestamps(holder: DetailViewHolder) {
    holder.detailViewModel.timestamps.collect(TimestampFlowCollector(holder))
}
