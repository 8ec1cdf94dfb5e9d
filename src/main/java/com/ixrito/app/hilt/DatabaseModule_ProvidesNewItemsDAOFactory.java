/*
 * Takes the NewItemsDAO from the NetworkCacheDatabase via the module's provideNewItemsDao,
 * throwing on null.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.db.NetworkCacheDatabase;
import com.ixrito.core.data.db.newItems.NewItemsDAO;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvidesNewItemsDAOFactory implements Provider {
  public static NewItemsDAO providesNewItemsDAO(DatabaseModule instance, NetworkCacheDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewItemsDao(db));
  }
}
