/*
 * Builds the OkHttpClient by passing the authorization, base-URL and error interceptors to
 * NetworkModule. The client is the same type that provideRetrofit in this package takes.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.net.auth.AuthorizationIntercept;
import com.ixrito.core.data.network.BaseUrlIntercept;
import com.ixrito.core.data.network.ErrorIntercept;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public abstract class NetworkModule_ProvideOkHttpClientFactory implements Provider {
  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      AuthorizationIntercept authorizationIntercept, BaseUrlIntercept baseUrlIntercept,
      ErrorIntercept errorIntercept) {
    // The module decides the order in which the interceptors are installed, and a null client
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(authorizationIntercept, baseUrlIntercept, errorIntercept));
  }
}
