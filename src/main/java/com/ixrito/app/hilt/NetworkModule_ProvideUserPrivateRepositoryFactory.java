/*
 * Creates the private-user repository through NetworkModule from a plain Context, the user API
 * service, analytics and two databases, one local and one for network cache. The others in this
 * package take Application instead.
 */
package com.ixrito.app.hilt;

import android.content.Context;

import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.db.LocalDatabase;
import com.ixrito.core.data.db.NetworkCacheDatabase;
import com.ixrito.core.data.network.user.UserService;
import com.ixrito.core.data.repository.user.UserPrivateRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvideUserPrivateRepositoryFactory implements Provider {
  public static UserPrivateRepository provideUserPrivateRepository(NetworkModule instance,
      Context context, UserService userService, Analytics analytics, LocalDatabase localDatabase,
      NetworkCacheDatabase networkCacheDatabase) {
    // The five arguments reach the module in the order they were received, and a null repository
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPrivateRepository(context, userService, analytics, localDatabase, networkCacheDatabase));
  }
}
