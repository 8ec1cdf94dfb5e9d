/*
 * Applies each timestamp from a flow to the holder, skipping any value equal to the current one.
 */
package com.ixrito.app.ui.feature.detail

import kotlinx.coroutines.flow.FlowCollector

private class TimestampFlowCollector(
    private val holder: DetailViewHolder
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        handleValue(value)
    }

    private suspend fun handleValue(value: String) {
        if (holder.currentTimestamp == value) return
        // Storing first makes later equal values stop at the check above; then the callback,
        // adapter refresh and holder refresh run in that order.
        holder.currentTimestamp = value
        holder.onTimestampChanged.invoke(value)
        holder.adapter?.refresh()
        holder.refreshTimestamp()
    }
}
