/*
 * Builds the search repository through NetworkModule from the search DAO alone, with no network
 * service.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.db.search.SearchDAO;
import com.ixrito.core.data.repository.search.SearchRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvidesSearchRepositoryFactory implements Provider {
  public static SearchRepository provideSearchRepository(NetworkModule instance,
      SearchDAO searchDao) {
    // A null repository throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(searchDao));
  }
}
