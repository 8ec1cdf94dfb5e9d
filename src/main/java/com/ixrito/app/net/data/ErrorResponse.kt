/*
 * Parsed server error body; asEnum maps its code to an ErrorEnum case.
 */
package com.ixrito.app.net.data

data class ErrorResponse(
    val code: Int,
    val message: String
) {
    fun asEnum(): ErrorEnum = ErrorEnum.getErrorByCode(code)
}
