package com.ixrito.core.data.network.helpers

/**
 * The base URL that Retrofit is built with and that AuthorizationIntercept moves requests to.
 */
interface ApiConstantProvider {
    fun apiBaseUrl(): String
}
