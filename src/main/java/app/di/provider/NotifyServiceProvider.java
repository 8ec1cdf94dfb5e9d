package app.di.provider;

import telmera.DialogStore;
import app.dialog.db.DialogDbManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NotifyServiceProvider implements Provider {
    public static DialogStore provide(RepositoryModule module, DialogDbManager dialogDbManager) {
        // The module builds the dialog store from the dialog database manager.
        return Preconditions.checkNotNullFromProvides(module.provideDialogRepository(dialogDbManager));
    }
}
