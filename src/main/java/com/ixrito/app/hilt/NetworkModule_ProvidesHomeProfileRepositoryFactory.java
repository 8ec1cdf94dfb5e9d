/*
 * Builds the home profile repository through NetworkModule from the private-user DAO, the user API
 * service, the file utility and analytics.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.util.Analytics;
import com.ixrito.app.util.FileUtil;
import com.ixrito.core.data.db.user.UserPrivateDAO;
import com.ixrito.core.data.network.user.UserService;
import com.ixrito.core.data.repository.profile.HomeProfileRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvidesHomeProfileRepositoryFactory implements Provider {
  public static HomeProfileRepository provideHomeProfileRepository(NetworkModule instance,
      UserPrivateDAO userPrivateDao, UserService userService, FileUtil fileUtil,
      Analytics analytics) {
    // The four arguments reach the module in the order they were received, and a null repository
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeProfileRepository(userPrivateDao, userService, fileUtil, analytics));
  }
}
