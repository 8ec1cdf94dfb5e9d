/*
 * Creates the NetworkCacheDatabase from an Android Context via
 * DatabaseModule.provideNetworkCacheDatabase; the eight network DAO providers take this database
 * type as input.
 */
package app.di.provider;

import android.content.Context;

import com.ixrito.core.data.db.NetworkCacheDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkCacheDatabaseProvider implements Provider {
    public static NetworkCacheDatabase provide(DatabaseModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideNetworkCacheDatabase(context));
    }
}
