/*
 * Gets the item API service from NetworkModule, which builds it from the given Retrofit instance.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.network.item.ItemService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class NetworkModule_ProvideItemService$app_quotesLiveReleaseFactory implements Provider {
  public static ItemService provideItemService(NetworkModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideItemService(retrofit));
  }
}
