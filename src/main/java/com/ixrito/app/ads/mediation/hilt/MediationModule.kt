/*
 * Provides two objects to the application-wide Hilt component: an interstitial interval manager
 * built from the settings and remote config objects, and a MAX app-open manager built from the
 * application context and analytics.
 */
package com.ixrito.app.ads.mediation.hilt

import android.content.Context
import com.ixrito.app.Settings
import com.ixrito.app.ads.mediation.InterstitialIntervalManager
import com.ixrito.app.ads.mediation.max.appopen.MaxAppOpenManager
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.util.Analytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class MediationModule {
    /**
     * This has no scope annotation, so Hilt calls it again for every injection request instead of
     * reusing one instance.
     */
    @Provides
    fun createIntervalManager() = InterstitialIntervalManager.create(Settings, RemoteConfigManager)

    /**
     * Also unscoped, so each injection point that asks for the app-open manager gets a new
     * instance from create.
     */
    @Provides
    fun createAppOpenManager(
        @ApplicationContext context: Context,
        analytics: Analytics,
    ) = MaxAppOpenManager.create(context, analytics)
}
