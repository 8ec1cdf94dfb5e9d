/*
 * Fetches the discover content and reduces the wrapped API result to its body or null. Server
 * errors are logged and reported to analytics before null is returned.
 */
package com.ixrito.core.data.repository.discover

import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.util.Analytics
import com.ixrito.core.data.network.discovery.DiscoverService
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import timber.log.Timber

internal class HomeDiscoverRepositoryImpl(
   private val discoverService: DiscoverService,
   private val analytics: Analytics
) : HomeDiscoverRepository {

   // DiscoverService

   override suspend fun discoverAsync() =
      when (val response = discoverService.discoverAsync()) {
         is ApiSuccessResponse -> {
            response.body
         }
         is ApiEmptyResponse -> {
            // An empty response returns null, the same as an error.
            null
         }
         is ApiErrorResponse -> {
            val appResponse = response.toErrorResponse()
            // If the error parses into an app response, the pair is "errorCode" with the enum
            // name; otherwise it falls back to "errorMessage" with the raw error message.
            val pairCode = appResponse?.run {
               "errorCode" to asEnum().name
            } ?: ("errorMessage" to response.errorMessage)
            // Prefers the parsed message; the fallback puts the HTTP code in front, so code 500
            // gives "500 " followed by errorMessage.
            val pairMessage = appResponse?.run {
               "errorMessage" to message
            } ?: ("errorMessage" to "${response.code} ${response.errorMessage}")

            Timber.e("server error: discover: (${response.code}) ${pairCode.second}")

            // The event carries source "discover", the HTTP code and both pairs built above.
            analytics?.logEvent(
               "server",
               "from" to "discover",
               "type" to response.code,
               pairCode, pairMessage
            )
            null
         }
      }

}
