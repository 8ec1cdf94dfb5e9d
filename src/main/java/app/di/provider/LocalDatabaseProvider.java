package app.di.provider;

import android.content.Context;

import com.ixrito.core.data.db.LocalDatabase;

public final class LocalDatabaseProvider implements xe.a_2 {
    public static LocalDatabase provide(DatabaseModule module, Context context) {
        // The module creates the local database from the given context.
        return pd.b_2.d(module.provideLocalDatabase(context));
    }
}
