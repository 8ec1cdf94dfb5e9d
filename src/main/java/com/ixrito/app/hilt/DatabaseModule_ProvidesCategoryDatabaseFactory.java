/*
 * Supplies the NetworkCacheDatabase, built from a Context. The category, new-items, shop, tag and
 * user-private DAO factories here read their DAOs from it.
 */
package com.ixrito.app.hilt;

import android.content.Context;

import com.ixrito.core.data.db.NetworkCacheDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvidesCategoryDatabaseFactory implements Provider {
  /**
   * Opens NetworkCacheDatabase through the module's provideDatabase.
   */
  public static NetworkCacheDatabase providesCategoryDatabase(DatabaseModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
