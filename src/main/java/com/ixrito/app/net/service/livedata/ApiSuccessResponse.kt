/*
 * 2xx reply with a non-null body that is not a 204.
 */
package com.ixrito.app.net.service.livedata

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()
