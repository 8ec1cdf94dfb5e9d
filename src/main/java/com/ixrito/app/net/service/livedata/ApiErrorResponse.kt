/*
 * Failed reply: HTTP status (or -1 when thrown) plus message.
 */
package com.ixrito.app.net.service.livedata

data class ApiErrorResponse<T>(val code: Int, val errorMessage: String) : ApiResponse<T>()
