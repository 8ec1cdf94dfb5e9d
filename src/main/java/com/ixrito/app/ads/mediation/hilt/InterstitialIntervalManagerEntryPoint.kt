/*
 * Lets code that Hilt does not inject pull the interstitial interval manager from the
 * application-wide component.
 */
package com.ixrito.app.ads.mediation.hilt

import com.ixrito.app.ads.mediation.InterstitialIntervalManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface InterstitialIntervalManagerEntryPoint {
    fun interstitialIntervalManager(): InterstitialIntervalManager
}
