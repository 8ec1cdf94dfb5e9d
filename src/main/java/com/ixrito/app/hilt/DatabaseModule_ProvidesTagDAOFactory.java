/*
 * Takes the TagDAO from the NetworkCacheDatabase via the module's provideTagDao, rejecting null.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.db.NetworkCacheDatabase;
import com.ixrito.core.data.db.tag.TagDAO;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvidesTagDAOFactory implements Provider {
  public static TagDAO providesTagDAO(DatabaseModule instance, NetworkCacheDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideTagDao(db));
  }
}
