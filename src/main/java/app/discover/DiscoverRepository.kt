/*
 * Forwards the discover request to the injected DiscoverApi and returns its ApiResponse unchanged.
 */
package app.discover

import app.discover2.DiscoverResult
import com.ixrito.app.net.service.livedata.ApiResponse
import discover2.DiscoverApi

class DiscoverRepository(private val discoverService: DiscoverApi) {

  suspend fun fetchDiscover(): ApiResponse<DiscoverResult> {
    return discoverService.discover()
  }

}
