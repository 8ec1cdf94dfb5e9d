/*
 * Gets the ItemLogDao from a NetworkCacheDatabase through DatabaseModule.provideItemLogDao, and
 * throws NullPointerException when the module returns null.
 */
package app.di.provider;

import app.db.itemlog.ItemLogDao;
import com.ixrito.core.data.db.NetworkCacheDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkIndexProvider implements Provider {
    public static ItemLogDao provide(DatabaseModule module, NetworkCacheDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideItemLogDao(database));
    }
}
