/*
 * Wraps a value with a status, an optional message and an optional error code, built through three
 * factory functions.
 */
package app.cache

/**
 * combined metadata ("business logic" status) with data
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val code: Int?
) {

    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null, null)
        }

        /**
         * The error code is required here, unlike in the other two factories.
         */
        fun <T> error(msg: String?, errCode: Int, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, msg, errCode)
        }

        fun <T> loading(data: T?, isLoading: Boolean): Resource<T> {
            // The loading flag is carried in message as the text "true" or "false".
            return Resource(Status.LOADING, data, isLoading.toString(), null)
        }
    }

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }
}
