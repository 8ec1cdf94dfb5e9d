/*
 * Returns the UserPrivateDao that DatabaseModule.provideUserPrivateDao takes from a
 * NetworkCacheDatabase, and rejects null with NullPointerException before any caller sees it.
 */
package app.di.provider;

import app.dao2.UserPrivateDao;
import com.ixrito.core.data.db.NetworkCacheDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkCacheQueryProvider implements Provider {
    public static UserPrivateDao provide(DatabaseModule module, NetworkCacheDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideUserPrivateDao(database));
    }
}
