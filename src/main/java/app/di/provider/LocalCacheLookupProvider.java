/*
 * Pulls the ItemDao out of a LocalDatabase, the type LocalDatabaseProvider returns, through
 * DatabaseModule.provideItemDao, and rejects null.
 */
package app.di.provider;

import app.dao.ItemDao;
import com.ixrito.core.data.db.LocalDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class LocalCacheLookupProvider implements Provider {
    public static ItemDao provide(DatabaseModule module, LocalDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideItemDao(database));
    }
}
