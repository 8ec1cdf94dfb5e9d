/*
 * Takes the IgnoreUserDAO from the LocalDatabase via the module's provideIgnoreUserDao, throwing
 * on null.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.db.LocalDatabase;
import com.ixrito.core.data.db.user.IgnoreUserDAO;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvidesIgnoreUserDAOFactory implements Provider {
  public static IgnoreUserDAO providesIgnoreUserDAO(DatabaseModule instance, LocalDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideIgnoreUserDao(db));
  }
}
