/*
 * Takes the SearchDAO from the LocalDatabase via the module's provideSearchDao, rejecting null.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.db.LocalDatabase;
import com.ixrito.core.data.db.search.SearchDAO;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvidesSearchDAOFactory implements Provider {
  public static SearchDAO providesSearchDAO(DatabaseModule instance, LocalDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchDao(db));
  }
}
