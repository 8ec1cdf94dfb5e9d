/*
 * Changes the user's display name on the server after cancelling and awaiting any earlier job. It
 * maps the response to a user body or null and passes that, with the response and callbacks, to
 * handleUserUpdateWith. A failed network call, or any exception while handling the response, calls
 * onError with null. An error response is logged and sent to analytics before going on with a null
 * user.
 */
package app.user

import app.request.UserUpdateRequest
import com.ixrito.app.net.data.ErrorResponse
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import timber.log.Timber
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

internal suspend fun updateUserNameContinuation(
    awaitJob: Job?,
    userUtil: UserUtil,
    newDisplayName: String,
    onSuccess: () -> Unit,
    onError: ((ErrorResponse?) -> Unit)?
) {
    // cancel a running update and wait until it is done
    try {
        awaitJob?.cancelAndJoin()
    } catch (e: Exception) {
        Timber.e(e)
    }

    // do the network call
    val apiResponse =
        try {
            // Returning right after onError means handleUserUpdateWith never runs without a
            // response.
            userUtil.userService.updateUser(UserUpdateRequest(newDisplayName))
        } catch (e: Exception) {
            Timber.e(e)
            onError?.invoke(null)
            return
        }

    // handle the response
    try {
        val user = when (apiResponse) {
            is ApiSuccessResponse -> {
                apiResponse.body
            }
            is ApiEmptyResponse -> {
                null
            }
            is ApiErrorResponse -> {
                val error = apiResponse.toErrorResponse()
                // A parsed server error supplies its enum name and message. Otherwise the raw
                // error message is used, with the HTTP code in front of it in the analytics
                // message, for example "500 " followed by the raw message.
                val errorTypePair = if (error != null) {
                    "errorCode" to "${error.asEnum().name}"
                } else {
                    "errorMessage" to apiResponse.errorMessage
                }
                val errorMessagePair = if (error != null) {
                    "errorMessage" to error.message
                } else {
                    "errorMessage" to "${apiResponse.code} ${apiResponse.errorMessage}"
                }

                Timber.e("server error: user displayName: (${apiResponse.code}) ${errorTypePair.second}")
                userUtil.analytics?.logEventWithPairs(
                    "server", "from" to "user displayName", "type" to apiResponse.code,
                    errorTypePair, errorMessagePair
                )

                null
            }
        }

        handleUserUpdateWith(userUtil, user, onSuccess, apiResponse, onError)
    } catch (e: Exception) {
        Timber.e(e)
        onError?.invoke(null)
    }
}
