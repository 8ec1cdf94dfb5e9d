package app.data.ad

import com.ixrito.app.net.data.container.XAd
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO over the xad table; AdDaoImpl is its generated implementation.
 */
interface AdDao {
    suspend fun insertAd(ad: XAd)

    fun observeAds(): Flow<List<XAd>>
}
