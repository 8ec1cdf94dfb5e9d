/*
 * Logs a failed or empty API response to Timber and, when analytics is non-null, as a "server"
 * event tagged with the source name the caller passes in.
 */
package com.ixrito.app.cache

import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.util.Analytics
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import timber.log.Timber

fun logEmptyResponse(analytics: Analytics?, from: String, apiResponse: ApiEmptyResponse<*>) {
    Timber.e("server error: $from: (${apiResponse.code}) EMPTY")
    analytics?.logEvent("server", "from" to from, "code" to apiResponse.code, "errorCode" to "empty")
}

fun logErrorResponse(analytics: Analytics?, from: String, apiResponse: ApiErrorResponse<*>) {
    val errorResponse = apiResponse.toErrorResponse()
    // If the error body parses, its enum name and message are logged; otherwise only the raw error
    // message is, and the message pair is null.
    val errorCodePair = if (errorResponse != null) {
        "errorCode" to errorResponse.asEnum().name
    } else {
        "errorMessage" to apiResponse.errorMessage
    }
    val errorMessagePair = if (errorResponse != null) {
        "errorMessage" to errorResponse.message
    } else {
        null
    }
    Timber.e("server error: $from: (${apiResponse.code}) ${errorCodePair.second}")
    analytics?.logEvent("server", "from" to from, "code" to apiResponse.code, errorCodePair, errorMessagePair)
}
