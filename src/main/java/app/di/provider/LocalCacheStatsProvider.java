/*
 * Obtains the ShareDao from a LocalDatabase via DatabaseModule.provideShareDao, and rejects a null
 * DAO with NullPointerException before returning.
 */
package app.di.provider;

import app.share.data.ShareDao;
import com.ixrito.core.data.db.LocalDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class LocalCacheStatsProvider implements Provider {
    public static ShareDao provide(DatabaseModule module, LocalDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideShareDao(database));
    }
}
