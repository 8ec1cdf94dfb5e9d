/*
 * Obtains the FilterDao from a NetworkCacheDatabase via DatabaseModule.provideFilterDao, and
 * converts a null result into a NullPointerException.
 */
package app.di.provider;

import app.data.filter.FilterDao;
import com.ixrito.core.data.db.NetworkCacheDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkMetaProvider implements Provider {
    public static FilterDao provide(DatabaseModule module, NetworkCacheDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideFilterDao(database));
    }
}
