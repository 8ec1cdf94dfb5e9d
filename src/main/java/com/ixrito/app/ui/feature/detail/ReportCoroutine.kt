/*
 * Files a report against a comment, an item or a user through the DetailViewModel's repository and
 * tells the user the outcome with showInfoResource. A tag built from the most specific id stops
 * repeat reports before any request is sent. Exceptions from the network call and from handling
 * its response are caught separately, and both end in the failure message. On success, or when the
 * server says the report already exists, the tag is saved and onReported runs.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.core.data.db.state.model.Report
import logging.Logger2
import com.ixrito.core.data.network.report.model.ReportRequest
import com.ixrito.app.util.UserUtil
import com.ixrito.app.R
import com.ixrito.app.net.data.ErrorEnum
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.data.toErrorResponseEnum
import com.ixrito.app.net.data.toErrorResponseMessage
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse

suspend fun reportCoroutine(commentId: Int?, itemId: Int?, userId: Int, model: DetailViewModel, reason: Int, onReported: (() -> Unit)?) {
    // The comment id wins over the item id, which wins over the user id: commentId 5 with itemId 9
    // gives "comment_5", and both null with userId 3 gives "user_3".
    val tag = when {
        commentId != null -> "comment_$commentId"
        itemId != null -> "item_$itemId"
        else -> "user_$userId"
    }
    if (model.detailRepository.isReported(tag) != null) {
        model.showInfoResource(R.string.detail_dialog_comment_reported)
        return
    }

    // A thrown call ends here with the failure message, so the response handling below only ever
    // sees a real response.
    val response = try {
        model.detailRepository.reportAsync(ReportRequest(itemId = itemId, commentId = commentId, reportedUserId = userId, ruleId = reason))
    } catch (e: Exception) {
        Logger2.e(e)
        model.showInfoResource(R.string.detail_dialog_comment_report_failed)
        return
    }
    try {
        val analytics = model.analytics

        // An error response is logged and sent to analytics as a server event, then yields null in
        // the same way as an empty response.
        val result = when (response) {
            is ApiSuccessResponse -> response.body
            is ApiEmptyResponse -> null
            is ApiErrorResponse -> {
                val error = response.toErrorResponse()

                // With a parsed error body, the event carries the error's enum name and message.
                // Without one, both pairs are labelled errorMessage, the first holding the raw
                // message and the second the code followed by the message.
                val labeledValue1 = if (error != null) "errorCode" to error.asEnum().name else "errorMessage" to response.errorMessage
                val labeledValue2 = if (error != null) "errorMessage" to error.message else "errorMessage" to "${response.code} ${response.errorMessage}"
                Logger2.w("server error: report: (${response.code}) " + labeledValue1.second)
                analytics?.logEventWithPairs(
                    "server",
                    "from" to "report",
                    "type" to response.code,
                    labeledValue1,
                    labeledValue2,
                )

                null
            }
        }
        val alreadyExists = response.toErrorResponseEnum() == ErrorEnum.ALREADY_EXISTS
        // An empty body or reportId -1 means failure unless the server says the report already exists.
        if ((result == null || result.reportId == -1) && !alreadyExists) {
            model.showInfoResource(R.string.detail_dialog_comment_report_failed)
            if (UserUtil.isAdmin()) model.showInfoText("Error: ${response.toErrorResponseMessage()}")
        } else {
            // Storing the tag makes the isReported check at the top stop any later report of the
            // same target early.
            model.detailRepository.saveReport(Report(tag))
            model.showInfoResource(R.string.detail_dialog_comment_reported)
            onReported?.invoke()
        }
    } catch (e: Exception) {
        Logger2.e(e)
        model.showInfoResource(R.string.detail_dialog_comment_report_failed)
    }
}
