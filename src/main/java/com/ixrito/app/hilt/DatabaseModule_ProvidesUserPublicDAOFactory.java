/*
 * Returns the UserPublicDAO that DatabaseModule's provideUserPublicDao builds over the given
 * database; Dagger's check turns a null result into a NullPointerException.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.db.NetworkCacheDatabase;
import com.ixrito.core.data.db.user.UserPublicDAO;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvidesUserPublicDAOFactory implements Provider {
  public static UserPublicDAO providesUserPublicDAO(DatabaseModule instance, NetworkCacheDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserPublicDao(db));
  }
}
