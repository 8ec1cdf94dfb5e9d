/*
 * Takes the LogDAO from the LocalDatabase through the module's provideLogDao, rejecting null.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.db.LocalDatabase;
import com.ixrito.core.data.db.log.LogDAO;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvidesLogDAOFactory implements Provider {
  public static LogDAO providesLogDAO(DatabaseModule instance, LocalDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogDao(db));
  }
}
