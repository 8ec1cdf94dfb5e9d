/*
 * Creates AdminService from the supplied Retrofit via NetworkModule's provideAdminService; a null
 * result throws NullPointerException, so consumers always receive a service instance.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.network.admin.AdminService;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvideAdminService$app_quotesLiveReleaseFactory implements Provider {
  public static AdminService provideAdminService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdminService(retrofit));
  }
}
