/*
 * Sealed result of an API call with exactly three outcomes: success with a body, empty, or error.
 * The two create overloads map a Retrofit Response or a thrown error onto these outcomes.
 */
package com.ixrito.app.net.service.livedata

import retrofit2.Response

/**
 * Common class used by API responses.
 * @param T the type of the response object
 */
sealed class ApiResponse<T> {
    companion object {
        /**
         * -1 marks that no HTTP status was received.
         */
        fun <T> create(error: Throwable): ApiErrorResponse<T> {
            return ApiErrorResponse(-1, error.message ?: UNKNOWN_ERROR)
        }

        fun <T> create(response: Response<T>): ApiResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body()
                // A 2xx reply with a null body, or any 204, becomes empty.
                if (body == null || response.code() == 204) {
                    ApiEmptyResponse(response.code())
                } else {
                    ApiSuccessResponse(body)
                }
            } else {
                val msg = response.errorBody()?.string()
                // Falls back to the HTTP status message when the error body is null or empty, then
                // to UNKNOWN_ERROR.
                val errorMsg = if (msg.isNullOrEmpty()) {
                    response.message()
                } else {
                    msg
                }
                ApiErrorResponse(response.code(), errorMsg ?: UNKNOWN_ERROR)
            }
        }
    }
}

const val UNKNOWN_ERROR = "unknown error"
