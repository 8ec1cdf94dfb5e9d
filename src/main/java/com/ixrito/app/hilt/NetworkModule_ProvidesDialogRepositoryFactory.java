/*
 * Builds the dialog repository through NetworkModule from the dialog DAO alone, with no network
 * service.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.db.dialog.DialogDAO;
import com.ixrito.core.data.repository.dialog.DialogRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvidesDialogRepositoryFactory implements Provider {
  public static DialogRepository provideDialogRepository(NetworkModule instance,
      DialogDAO dialogDao) {
    // A null repository throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogRepository(dialogDao));
  }
}
