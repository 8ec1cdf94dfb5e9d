/*
 * Gets the AppIndexingRepository that NetworkModule builds over the given StateDAO and guards the
 * result: a null from provideAppIndexingRepository raises a NullPointerException at injection
 * time.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.db.state.StateDAO;
import com.ixrito.core.data.repository.appIndexing.AppIndexingRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvideAppIndexingRepositoryFactory implements Provider {
  public static AppIndexingRepository provideAppIndexingRepository(NetworkModule instance, StateDAO stateDAO) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppIndexingRepository(stateDAO));
  }
}
