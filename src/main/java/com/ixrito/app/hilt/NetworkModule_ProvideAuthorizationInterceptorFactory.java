/*
 * Asks NetworkModule to build the authorization interceptor from the application, the token keeper
 * and the API constants, and stops with an error if the module returns nothing.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.Application;
import com.ixrito.app.net.auth.AuthTokenKeeper;
import com.ixrito.app.net.auth.AuthorizationIntercept;
import com.ixrito.core.data.network.helpers.ApiConstantProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvideAuthorizationInterceptorFactory implements Provider {
  public static AuthorizationIntercept provideAuthorizationInterceptor(NetworkModule instance,
      Application context, AuthTokenKeeper tokenKeeper, ApiConstantProvider apiConstants) {
    // A null interceptor throws NullPointerException here, so a caller never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationIntercept(context, tokenKeeper, apiConstants));
  }
}
