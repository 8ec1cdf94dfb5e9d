/*
 * Supplies the LocalDatabase, built from a Context. The dialog, ignore-user, log, search,
 * share-history and state DAO factories here take their DAOs from it.
 */
package com.ixrito.app.hilt;

import android.content.Context;

import com.ixrito.core.data.db.LocalDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvidesLikeDatabaseFactory implements Provider {
  /**
   * Opens LocalDatabase through the module's provideLocalDatabase.
   */
  public static LocalDatabase providesLikeDatabase(DatabaseModule instance, Context context) {
    // A null database throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalDatabase(context));
  }
}
