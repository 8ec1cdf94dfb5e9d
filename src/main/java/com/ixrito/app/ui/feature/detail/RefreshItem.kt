/*
 * Fetches the held item again by id and, on success, replaces it with the returned first item. The
 * new item keeps the old live state and gets the returned comments, then the view is rebound. On a
 * server error, the code and message are logged and sent to analytics.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.sortTags
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.data.toErrorResponseEnum
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse

import timber.log.Timber

internal suspend fun DetailViewHolder.refreshItem() {
    // With no held item, nothing is fetched and no refresh event is logged.
    val i = item.value ?: return
    val response = detailViewModel.detailRepository().itemAsync(i.id)
    val analytics = detailViewModel.analytics()

    val result = when (response) {
        is ApiSuccessResponse -> response.body
        is ApiEmptyResponse -> null
        is ApiErrorResponse -> {
            val err = response.toErrorResponse()
            // Uses the parsed error's enum name if the error body parses, otherwise the raw error
            // message.
            val errorParams = err?.let {
                "errorCode" to it.asEnum().name
            } ?: "errorMessage" to response.errorMessage
            // If the body cannot be parsed, the code and message are joined, so code 500 with
            // message "X" gives "500 X".
            val errorMessageParams = err?.let {
                "errorMessage" to it.message
            } ?: "errorMessage" to "${response.code} ${response.errorMessage}"
            Timber.Forest.c("server error: refresh detail item: (${response.code}) ${errorParams.second}")
            analytics?.track("server", "from" to "refresh detail item",
                    "type" to response.code,
                    errorParams,
                    errorMessageParams)
            // Returning null skips the update and leads to the failure log below.
            null
        }
    }

    if (result != null) {
        // If the items list is empty, the held item stays as it is and no failure is logged.
        result.items.firstOrNull()?.let {
            it.liveState = i.liveState
            it.comments = result.comments.toMutableList()
            it.sortTags()

            item.value = it
            setItem(it)
            setStatePrepareView(it)
            onItemRefreshed()
        }
    } else {
        // Also reached on an empty response, not only on errors.
        Timber.Forest.a("Refresh failed ${response.toErrorResponseEnum().name} for${i.id}")
    }

    // Logged on every path that got past the held-item check.
    detailViewModel.logEvent("user_action_refresh", "item" to "${i.id}")
}
