/*
 * Returns the UserPublicDao from a NetworkCacheDatabase via DatabaseModule.provideUserPublicDao,
 * and throws NullPointerException if the module gives back null.
 */
package app.di.provider;

import app.dao2.UserPublicDao;
import com.ixrito.core.data.db.NetworkCacheDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkCacheIndexProvider implements Provider {
    public static UserPublicDao provide(DatabaseModule module, NetworkCacheDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideUserPublicDao(database));
    }
}
