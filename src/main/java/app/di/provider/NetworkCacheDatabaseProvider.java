package app.di.provider;

import android.content.Context;

import com.ixrito.core.data.db.NetworkCacheDatabase;

public final class NetworkCacheDatabaseProvider implements xe.a_2 {
    public static NetworkCacheDatabase provide(DatabaseModule module, Context context) {
        // The module creates the network cache database from the given context.
        return pd.b_2.d(module.provideNetworkCacheDatabase(context));
    }
}
