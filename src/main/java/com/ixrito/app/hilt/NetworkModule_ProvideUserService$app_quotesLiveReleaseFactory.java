/*
 * Gets the user API service from NetworkModule, which builds it from the given Retrofit instance.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.network.user.UserService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class NetworkModule_ProvideUserService$app_quotesLiveReleaseFactory implements Provider {
  public static UserService provideUserService(NetworkModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserService(retrofit));
  }
}
