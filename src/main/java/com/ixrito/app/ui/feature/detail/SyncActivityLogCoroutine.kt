/*
 * Sends the collected user actions to the server and returns whether the call avoided an error
 * response. Error responses are logged and sent to analytics as a server event. Any other response
 * counts as success and, when the request carries item actions, is summarized into a
 * user_action_detail tracking event. Exceptions from the repository call are not caught here, so
 * they reach the caller.
 */
package com.ixrito.app.ui.feature.detail

import logging.Logger2
import com.ixrito.core.data.network.user.model.UserActionsRequest
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.data.toErrorResponseEnum
import com.ixrito.app.net.data.toErrorResponseMessage
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToInt

suspend fun syncActivityLogCoroutine(model: DetailViewModel, request: UserActionsRequest): Boolean {
    var result = true
    val response = model.detailRepository.usersActionsAsync(request)

    val analytics = model.analytics

    // The value of this when is discarded; only its error branch has effects.
    when (response) {
        is ApiSuccessResponse -> response.body
        is ApiEmptyResponse -> null
        is ApiErrorResponse -> {
            val error = response.toErrorResponse()

            val labeledValue1 = if (error != null) "errorCode" to error.asEnum().name else "errorMessage" to response.errorMessage
            val labeledValue2 = if (error != null) "errorMessage" to error.message else "errorMessage" to "${response.code} ${response.errorMessage}"
            Logger2.w("server error: action: (${response.code}) " + labeledValue1.second)
            analytics?.logEventWithPairs(
                "server",
                "from" to "action",
                "type" to response.code,
                labeledValue1,
                labeledValue2,
            )

            null
        }
    }
    // Result becomes false only for an error response, so an empty response still counts as a
    // successful sync.
    when (response) {
        is ApiErrorResponse -> {
            Logger2.w("usage: failed ${response.toErrorResponseEnum()} (${response.toErrorResponseMessage()}) - $request")
            result = false
        }
        else -> {
            // The totals cover all item action entries; a missing duration, count, vote or share
            // counts as zero.
            request.itemActions?.let { items ->
                val viewDuration = items.map { i -> i.value.viewDuration ?: 0L }.sum()
                // Durations are summed in milliseconds and then rounded to whole seconds; for
                // example, 1500 ms plus 1200 ms gives 2700 ms, which rounds to 3.
                val viewDurationSec = (viewDuration.toDouble() / 1000.0).roundToInt()
                val viewedItems =
                    items.map { i -> i.value }.count { i -> (i.viewDuration ?: 0L) > 0L }
                // An item counts once if it has any upvote or downvote, however many it has.
                val votedItems = items.map { i -> i.value }
                    .count { i -> (i.downvotes ?: 0) > 0 || (i.upvotes ?: 0) > 0 }
                val downloadedItems = items.map { i -> i.value.downloads ?: 0 }.sum()
                val sharedItems = items.map { i -> i.value.shares ?: 0 }.sum()
                // Average seconds per viewed item, where the max with 1 avoids dividing by zero;
                // for example, 3 seconds over 2 viewed items is 1.5, which rounds to 2.
                val viewDurationAVG = (viewDurationSec.toDouble() / max(
                    viewedItems.toDouble(),
                    1.0
                )).roundToInt()
                model.trackEvent(
                    "user_action_detail",
                    "hl" to Locale.getDefault().language,
                    "viewsTimeTotal" to viewDurationSec,
                    "viewsTimeAVG" to viewDurationAVG,
                    "views" to viewedItems,
                    "votes" to votedItems,
                    "downloads" to downloadedItems,
                    "shares" to sharedItems,
                )
                Logger2.i("usage sync completed views: $viewedItems")
            }
            Logger2.i("usage sync completed")
        }
    }
    return result
}
