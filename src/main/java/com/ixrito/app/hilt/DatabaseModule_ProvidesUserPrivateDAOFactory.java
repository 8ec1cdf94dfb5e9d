/*
 * Takes the UserPrivateDAO from the NetworkCacheDatabase via the module's provideUserPrivateDao,
 * throwing on null.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.db.NetworkCacheDatabase;
import com.ixrito.core.data.db.user.UserPrivateDAO;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvidesUserPrivateDAOFactory implements Provider {
  public static UserPrivateDAO providesUserPrivateDAO(DatabaseModule instance, NetworkCacheDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserPrivateDao(db));
  }
}
