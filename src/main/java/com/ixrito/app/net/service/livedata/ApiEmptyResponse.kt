/*
 * Successful reply with no body, or a 204, keeping the status code.
 */
package com.ixrito.app.net.service.livedata

class ApiEmptyResponse<T>(val code: Int) : ApiResponse<T>()
