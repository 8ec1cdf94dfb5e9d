/*
 * Builds the base repository through NetworkModule from the admin and user API services.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.network.admin.AdminService;
import com.ixrito.core.data.network.user.UserService;
import com.ixrito.core.data.repository.base.BaseRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvidesBaseRepositoryFactory implements Provider {
  public static BaseRepository provideBaseRepository(NetworkModule instance,
      AdminService adminService, UserService userService) {
    // The admin service goes before the user service, as received, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseRepository(adminService, userService));
  }
}
