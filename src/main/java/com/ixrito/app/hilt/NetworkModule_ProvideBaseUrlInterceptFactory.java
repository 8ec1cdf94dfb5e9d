/*
 * Has NetworkModule create the base-URL interceptor from the application context, and rejects a
 * null result.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.Application;
import com.ixrito.core.data.network.BaseUrlIntercept;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvideBaseUrlInterceptFactory implements Provider {
  public static BaseUrlIntercept provideBaseUrlIntercept(NetworkModule instance,
      Application context) {
    // A null interceptor from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrlIntercept(context));
  }
}
