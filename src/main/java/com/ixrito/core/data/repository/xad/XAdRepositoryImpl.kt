/*
 * Exposes stored XAd rows through the DAO's observable query and inserts single ads through the
 * same DAO.
 */
package com.ixrito.core.data.repository.xad

import com.ixrito.app.net.data.container.XAd
import com.ixrito.core.data.db.ad.XAdDao

class XAdRepositoryImpl(
    private val xAdDao: XAdDao
): XAdRepository {
    override fun getAllAds() = xAdDao.observeAll()

    override suspend fun saveAd(ad: XAd){
        xAdDao.insert(ad)
    }
}
