package app.di.provider;

import telmera.DialogStore;
import dialogsource.DialogSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NotifyServiceProvider implements Provider {
    public static DialogStore provide(RepositoryModule module, DialogSource dialogSource) {
        // The module builds the dialog store from the dialog source.
        return Preconditions.checkNotNullFromProvides(module.provideDialogRepository(dialogSource));
    }
}
