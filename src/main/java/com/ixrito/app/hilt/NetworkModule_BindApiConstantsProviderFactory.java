/*
 * Calls NetworkModule's provideApiConstantProvider with the Application and returns its
 * ApiConstantProvider, which Dagger's null check guarantees is non-null; a null from the module
 * fails here with a NullPointerException.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.Application;
import com.ixrito.core.data.network.helpers.ApiConstantProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_BindApiConstantsProviderFactory implements Provider {
  /**
   * Retrofit and AuthorizationIntercept both receive this provider.
   */
  public static ApiConstantProvider bindApiConstantsProvider(NetworkModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiConstantProvider(application));
  }
}
