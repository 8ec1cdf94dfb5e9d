/*
 * Fetches discover data through a DiscoverRepository and reduces the API response to a result or
 * null. A success yields its body and an empty response yields null. An error is logged and
 * reported to analytics as a "server" event, and then null is returned. Callers therefore get the
 * same null for an empty response and for a failure.
 */
package data.repository.discover

import app.discover.DiscoverRepository
import app.discover2.DiscoverResult
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.util.Analytics
import log.Logger

class HomeDiscoverRepositoryImpl(
  private val discoverApiClient: DiscoverRepository,
  private val analytics: Analytics
) : HomeDiscoverRepository {

  override suspend fun discoverAsync(): DiscoverResult? {
    val apiResponse = discoverApiClient.fetchDiscover()
    return when(apiResponse) {
      is ApiSuccessResponse -> apiResponse.body
      is ApiEmptyResponse -> null
      is ApiErrorResponse -> {
        val errorResponse = apiResponse.toErrorResponse()
        // If the error body parses, the pair uses the errorCode key with the enum name. Otherwise
        // it uses the errorMessage key with the raw message, so the event then holds two
        // errorMessage pairs.
        val errorCode = if (errorResponse != null) {
          "errorCode" to errorResponse.asEnum().name
        } else {
          "errorMessage" to apiResponse.errorMessage
        }
        val errorMessage = if (errorResponse != null) {
          "errorMessage" to errorResponse.message
        } else {
          "errorMessage" to apiResponse.code.toString() + " " + apiResponse.errorMessage
        }
        Logger.error("server error: discover: (${apiResponse.code}) ${errorCode.second}")
        analytics?.logEventWithPairs(
          eventType = "server",
          keyvalues = *arrayOf(
            "from" to "discover",
            "type" to apiResponse.code,
            errorCode,
            errorMessage
          )
        )

        null
      }
    }
  }
}
