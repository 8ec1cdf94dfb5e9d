/*
 * Returns the TagDao taken from a NetworkCacheDatabase by DatabaseModule.provideTagDao, and throws
 * NullPointerException if none comes back.
 */
package app.di.provider;

import com.ixrito.core.data.db.NetworkCacheDatabase;
import tagdb.TagDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkCacheStoreProvider implements Provider {
    public static TagDao provide(DatabaseModule module, NetworkCacheDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideTagDao(database));
    }
}
