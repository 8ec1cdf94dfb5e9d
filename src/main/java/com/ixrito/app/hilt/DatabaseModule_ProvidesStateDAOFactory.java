/*
 * Takes the StateDAO from the LocalDatabase via provideStateDao, rejecting null.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.db.LocalDatabase;
import com.ixrito.core.data.db.state.StateDAO;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvidesStateDAOFactory implements Provider {
  public static StateDAO providesStateDAO(DatabaseModule instance, LocalDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideStateDao(db));
  }
}
