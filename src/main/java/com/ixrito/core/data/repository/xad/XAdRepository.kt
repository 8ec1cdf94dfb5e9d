/*
 * Streams the full list of ads and saves ads one at a time.
 */
package com.ixrito.core.data.repository.xad

import com.ixrito.app.net.data.container.XAd
import kotlinx.coroutines.flow.Flow

interface XAdRepository {
    fun getAllAds(): Flow<List<XAd>>

    suspend fun saveAd(ad: XAd)
}
