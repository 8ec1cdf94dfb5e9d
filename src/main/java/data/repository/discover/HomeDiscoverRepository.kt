/*
 * Declares a suspending fetch of discover data that may return null.
 */
package data.repository.discover

import app.discover2.DiscoverResult

interface HomeDiscoverRepository {
  suspend fun discoverAsync(): DiscoverResult?
}
