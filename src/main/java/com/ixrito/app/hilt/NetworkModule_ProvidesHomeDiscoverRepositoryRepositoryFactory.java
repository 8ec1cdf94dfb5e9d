/*
 * Builds the home discover repository through NetworkModule from the discovery API service and
 * analytics.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.network.discovery.DiscoverService;
import com.ixrito.core.data.repository.discover.HomeDiscoverRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvidesHomeDiscoverRepositoryRepositoryFactory implements Provider {
  public static HomeDiscoverRepository provideHomeDiscoverRepository(NetworkModule instance,
      DiscoverService discoverService, Analytics analytics) {
    // The method name does not repeat the class name's doubled "Repository". A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeDiscoverRepository(discoverService, analytics));
  }
}
