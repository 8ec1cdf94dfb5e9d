/*
 * Builds the app-rating data source repository through NetworkModule, using only the admin API
 * service.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.network.admin.AdminService;
import com.ixrito.core.data.repository.source.apprating.AppRatingDataSourceRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvidesAppRatingDataSourceRepositoryFactory implements Provider {
  public static AppRatingDataSourceRepository provideAppRatingDataSourceRepository(
      NetworkModule instance, AdminService adminService) {
    // A null repository from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAppRatingDataSourceRepository(adminService));
  }
}
