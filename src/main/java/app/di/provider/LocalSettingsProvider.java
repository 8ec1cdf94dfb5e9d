/*
 * Obtains the DialogDao from a LocalDatabase through DatabaseModule.provideDialogDao; a null DAO
 * causes a NullPointerException instead of being injected as null.
 */
package app.di.provider;

import com.ixrito.core.data.db.LocalDatabase;
import data.dialog.DialogDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class LocalSettingsProvider implements Provider {
    public static DialogDao provide(DatabaseModule module, LocalDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideDialogDao(database));
    }
}
