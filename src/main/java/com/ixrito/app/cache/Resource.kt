/*
 * Wraps a value with a load status, an optional message and an optional code, and the companion
 * factories fill these fields for each status.
 */
package com.ixrito.app.cache

data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val code: Int?
)  {

    enum class Status {
        SUCCESS, ERROR, LOADING
    }
    
    companion object {

        fun <T> success(data: T) : Resource<T> {
            return Resource(Status.SUCCESS, data, null, null)
        }

        fun <T> loading(data: T?, isLoading: Boolean) : Resource<T> {
            // LOADING stores the isLoading flag as message text, such as "true", and leaves code
            // null.
            return Resource(Status.LOADING, data, isLoading.toString(), null)
        }

        fun <T> error(message: String?, code: Int, data: T?) : Resource<T> {
            return Resource(Status.ERROR, data, message, code)
        }

    }

}
