/*
 * Takes the DialogDAO from the LocalDatabase via the module's provideDialogDao, rejecting null.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.db.LocalDatabase;
import com.ixrito.core.data.db.dialog.DialogDAO;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvidesDialogDAOFactory implements Provider {
  public static DialogDAO providesDialogDAO(DatabaseModule instance, LocalDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogDao(db));
  }
}
