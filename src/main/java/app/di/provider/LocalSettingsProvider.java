package app.di.provider;

import com.ixrito.core.data.db.LocalDatabase;
import data.dialog.DialogDao;

public final class LocalSettingsProvider implements xe.a_2 {
    public static DialogDao provide(DatabaseModule module, LocalDatabase database) {
        // The module builds the dialog DAO from the local database.
        return pd.b_2.d(module.provideDialogDao(database));
    }
}
