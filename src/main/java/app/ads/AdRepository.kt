package app.ads

import app.data.ad.AdDao
import com.ixrito.app.net.data.container.XAd
import kotlinx.coroutines.flow.Flow

class AdRepository constructor(private val xAdDao: AdDao) {

    // The flow is obtained once and shared by every caller
    private val ads: Flow<List<XAd>> = xAdDao.observeAds()

    fun observeAds(): Flow<List<XAd>> = ads

    /**
     * Suspends until the DAO call returns, so callers need a coroutine.
     */
    suspend fun saveAd(ad: XAd) {
        xAdDao.insertAd(ad)
    }
}
