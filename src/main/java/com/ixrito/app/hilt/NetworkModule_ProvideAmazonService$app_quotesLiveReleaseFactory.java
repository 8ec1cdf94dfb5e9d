/*
 * Supplies a ConfigService under the provideAmazonService factory method, passing only the module
 * instance; Dagger's precondition makes a null return fail at once with a NullPointerException.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.net.service.ConfigService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvideAmazonService$app_quotesLiveReleaseFactory implements Provider {
  /**
   * Builds ConfigService through the module's provideConfigService; takes no dependencies.
   */
  public static ConfigService provideAmazonService(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigService());
  }
}
