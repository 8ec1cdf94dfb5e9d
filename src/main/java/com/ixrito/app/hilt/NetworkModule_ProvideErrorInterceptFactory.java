/*
 * Has NetworkModule create the error interceptor from the application context, and rejects a null
 * result.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.Application;
import com.ixrito.core.data.network.ErrorIntercept;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvideErrorInterceptFactory implements Provider {
  public static ErrorIntercept provideErrorIntercept(NetworkModule instance, Application context) {
    // A null interceptor throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorIntercept(context));
  }
}
