/*
 * Gets the category API service from NetworkModule, which builds it from the Retrofit instance
 * passed in.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.network.category.CategoryService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class NetworkModule_ProvideCategoryService$app_quotesLiveReleaseFactory implements Provider {
  public static CategoryService provideCategoryService(NetworkModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryService(retrofit));
  }
}
