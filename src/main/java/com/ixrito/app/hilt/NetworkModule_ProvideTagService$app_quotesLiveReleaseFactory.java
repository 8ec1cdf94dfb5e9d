/*
 * Gets the tag API service from NetworkModule, which builds it from the given Retrofit instance.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.network.tag.TagService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class NetworkModule_ProvideTagService$app_quotesLiveReleaseFactory implements Provider {
  public static TagService provideTagService(NetworkModule instance, Retrofit retrofit) {
    // A null service from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTagService(retrofit));
  }
}
