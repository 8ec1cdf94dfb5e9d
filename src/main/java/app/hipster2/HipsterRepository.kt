/*
 * Wraps HipsterDao so callers read and write locally stored Hipster rows grouped by an origin
 * string. Most methods default origin to the name of HipsterOrigin.CAROUSEL, but observeHipsters
 * needs it given. Paging and observing go straight through to DAO queries.
 */
package app.hipster2

import androidx.paging.PagingSource
import app.hipster3.HipsterDao
import com.ixrito.app.net.data.container.Hipster
import com.ixrito.app.net.data.container.HipsterOrigin
import kotlinx.coroutines.flow.Flow

class HipsterRepository(
    private val hipsterDao: HipsterDao
) {

    /**
     * This only deletes the rows for the origin, and new rows arrive only through saveHipsters.
     */
    suspend fun refreshHipsters(origin: String = HipsterOrigin.CAROUSEL.name) {
        hipsterDao.deleteByOrigin(origin)
    }

    suspend fun countHipsters(origin: String = HipsterOrigin.CAROUSEL.name): Int {
        return hipsterDao.countByOrigin(origin)
    }

    fun observeHipsters(origin: String): Flow<List<Hipster>> {
        return hipsterDao.observeByOrigin(origin)
    }

    fun pagingHipsters(origin: String = HipsterOrigin.CAROUSEL.name): PagingSource<Int, Hipster> {
        return hipsterDao.pagedByOrigin(origin)
    }

    /**
     * Takes no origin, so the rows are stored as given.
     */
    suspend fun saveHipsters(list: List<Hipster>) {
        hipsterDao.insertAll(list)
    }
}
