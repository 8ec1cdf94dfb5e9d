/*
 * Sends details of failed or empty API responses to the log and, when analytics is given, to a
 * "server" analytics event. The from label names the calling feature in both places.
 */
package app.cache

import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.util.Analytics
import logging.Logger2

fun <REMOTE> logErrorResponse(analytics: Analytics?, from: String?, apiResponse: ApiErrorResponse<REMOTE>) {
    val err = apiResponse.toErrorResponse()
    // Prefers the parsed error's enum name as errorCode; falls back to the raw message when the
    // body does not parse or has no enum.
    val errKv: Pair<String, String> = err?.asEnum()?.name?.let { "errorCode" to it }
        ?: ("errorMessage" to apiResponse.errorMessage)
    // Stays null when the error body cannot be parsed, so only the fallback pair describes the
    // error.
    val errMsg = if (err != null) "errorMessage" to err.message else null
    Logger2.instance.logError("server error: $from: (${apiResponse.code}) ${errKv.second}")
    analytics?.logEventWithPairs("server", "from" to from, "code" to apiResponse.code, errKv, errMsg)
}

fun <REMOTE> logEmptyResponse(analytics: Analytics?, from: String?, apiResponse: ApiEmptyResponse<REMOTE>) {
    Logger2.instance.logError("server error: $from: (${apiResponse.code}) EMPTY")
    // Empty responses are reported with the fixed errorCode "empty".
    analytics?.logEventWithPairs("server", "from" to from, "code" to apiResponse.code, "errorCode" to "empty")
}
