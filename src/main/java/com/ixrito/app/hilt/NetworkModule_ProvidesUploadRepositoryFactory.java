/*
 * Builds the upload repository through NetworkModule from the private-user DAO, the user API
 * service and analytics.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.db.user.UserPrivateDAO;
import com.ixrito.core.data.network.user.UserService;
import com.ixrito.core.data.repository.upload.UploadRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvidesUploadRepositoryFactory implements Provider {
  public static UploadRepository provideUploadRepository(NetworkModule instance,
      UserPrivateDAO userPrivateDao, UserService userService, Analytics analytics) {
    // The arguments keep their received order, and a null repository throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadRepository(userPrivateDao, userService, analytics));
  }
}
