/*
 * Builds UserUtil from five dependencies: an application CoroutineScope, UserPrivateRepository,
 * UserService, Analytics and AuthTokenKeeper.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.net.auth.AuthTokenKeeper;
import com.ixrito.app.util.Analytics;
import com.ixrito.app.util.UserUtil;
import com.ixrito.core.data.network.user.UserService;
import com.ixrito.core.data.repository.user.UserPrivateRepository;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppModule_ProvideUserUtil$app_quotesLiveReleaseFactory implements Provider {
  public static UserUtil provideUserUtil(AppModule instance, CoroutineScope applicationScope, UserPrivateRepository userPrivateRepository, UserService userService, Analytics analytics, AuthTokenKeeper authTokenKeeper) {
    // The CoroutineScope comes from provideApplicationScope on the same module. A null result
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserUtil(applicationScope, userPrivateRepository, userService, analytics, authTokenKeeper));
  }
}
