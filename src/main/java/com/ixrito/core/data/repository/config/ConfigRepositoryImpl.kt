/*
 * Loads the app config through a lazily created ConfigService.
 */
package com.ixrito.core.data.repository.config

import android.net.Uri
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.service.ConfigService

internal class ConfigRepositoryImpl(
   private val configService: dagger.Lazy<ConfigService>
) : ConfigRepository {

   /**
    * get() creates the service on the first load only; Uri.parse(...).path keeps just the path
    * part, which is null for an opaque string.
    */
   override suspend fun loadConfig() = configService.get().getConfig(
      Uri.parse(RemoteConfigManager.appConfigStatus).path
   )
}
