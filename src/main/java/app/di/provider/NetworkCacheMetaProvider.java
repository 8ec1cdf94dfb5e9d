/*
 * Hands the NetworkCacheDatabase to DatabaseModule.provideAdDao and returns the AdDao, failing
 * with NullPointerException if the result is null.
 */
package app.di.provider;

import app.data.ad.AdDao;
import com.ixrito.core.data.db.NetworkCacheDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkCacheMetaProvider implements Provider {
    public static AdDao provide(DatabaseModule module, NetworkCacheDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideAdDao(database));
    }
}
