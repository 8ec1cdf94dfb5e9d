/*
 * Supplies AuthTokenKeeper directly from the module, and UserUtil receives it as a dependency.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.net.auth.AuthTokenKeeper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppModule_ProvidesAuthTokenKeeperFactory implements Provider {
  /**
   * Takes no dependencies.
   */
  public static AuthTokenKeeper providesAuthTokenKeeper(AppModule instance) {
    // A null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthTokenKeeper());
  }
}
