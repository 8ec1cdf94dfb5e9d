/*
 * Takes the ShareHistoryDAO from the LocalDatabase via the module's provideShareHistoryDao,
 * throwing on null.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.db.LocalDatabase;
import com.ixrito.core.data.db.shareHistory.ShareHistoryDAO;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvidesShareHistoryDAOFactory implements Provider {
  public static ShareHistoryDAO providesShareHistoryDAO(DatabaseModule instance, LocalDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideShareHistoryDao(db));
  }
}
