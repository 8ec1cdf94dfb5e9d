/*
 * Creates the LocalDatabase from an Android Context via DatabaseModule.provideLocalDatabase; the
 * six local DAO providers take this database type as input.
 */
package app.di.provider;

import android.content.Context;

import com.ixrito.core.data.db.LocalDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class LocalDatabaseProvider implements Provider {
    public static LocalDatabase provide(DatabaseModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideLocalDatabase(context));
    }
}
