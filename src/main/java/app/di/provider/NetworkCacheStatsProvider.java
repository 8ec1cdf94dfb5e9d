/*
 * Obtains the HipsterDao from a NetworkCacheDatabase via DatabaseModule.provideHipsterDao; a null
 * DAO raises NullPointerException instead of being injected.
 */
package app.di.provider;

import app.hipster3.HipsterDao;
import com.ixrito.core.data.db.NetworkCacheDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkCacheStatsProvider implements Provider {
    public static HipsterDao provide(DatabaseModule module, NetworkCacheDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideHipsterDao(database));
    }
}
