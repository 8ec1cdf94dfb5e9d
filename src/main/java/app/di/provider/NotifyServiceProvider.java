package app.di.provider;

import telmera.DialogStore;
import dialogsource.DialogSource;

public final class NotifyServiceProvider implements xe.a_2 {
    public static DialogStore provide(RepositoryModule module, DialogSource dialogSource) {
        // The module builds the dialog store from the dialog source.
        return pd.b_2.d(module.provideDialogRepository(dialogSource));
    }
}
