/*
 * Builds the Retrofit instance from an OkHttpClient and the API constants through NetworkModule.
 * The service factories in this package take a Retrofit like this one.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.network.helpers.ApiConstantProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class NetworkModule_ProvideRetrofit$app_quotesLiveReleaseFactory implements Provider {
  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      ApiConstantProvider apiConstants) {
    // A null Retrofit throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, apiConstants));
  }
}
