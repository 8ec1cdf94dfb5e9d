/*
 * Builds the config repository through NetworkModule. The config service is handed over as a
 * dagger.Lazy.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.net.service.ConfigService;
import com.ixrito.core.data.repository.config.ConfigRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvidesConfigRepositoryFactory implements Provider {
  public static ConfigRepository provideConfigRepository(NetworkModule instance,
      dagger.Lazy<ConfigService> configService) {
    // With dagger.Lazy, the ConfigService is created only when get() is first called on it, not
    // when this repository is built. A null repository throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigRepository(configService));
  }
}
