/*
 * Gives non-injected code the app-open manager from the application-wide component, once it is
 * cast to this interface.
 */
package com.ixrito.app.ads.mediation.hilt

import com.ixrito.app.ads.mediation.max.appopen.MaxAppOpenManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface MaxAppOpenManagerEntryPoint {
    fun maxAppOpenManager(): MaxAppOpenManager
}
