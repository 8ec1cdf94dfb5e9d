/*
 * Takes the CategoryDAO from the NetworkCacheDatabase via the module's provideCategoryDao,
 * throwing on a null result.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.db.NetworkCacheDatabase;
import com.ixrito.core.data.db.category.CategoryDAO;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvidesCategoryDAOFactory implements Provider {
  public static CategoryDAO providesCategoryDAO(DatabaseModule instance, NetworkCacheDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryDao(db));
  }
}
