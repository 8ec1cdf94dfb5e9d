package com.ixrito.app.ads.stream

/**
 * Why a stream ad load failed.
 */
enum class StreamErrorCode {
    NETWORK_NO_FILL,
    CONNECTION_ERROR,
    SERVER_ERROR_RESPONSE_CODE,
    ER_UNSPECIFIED,
    UNSPECIFIED
}
