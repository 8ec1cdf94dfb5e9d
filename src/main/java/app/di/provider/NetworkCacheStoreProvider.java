package app.di.provider;

import com.ixrito.core.data.db.NetworkCacheDatabase;
import tagdb.TagDao;

public final class NetworkCacheStoreProvider implements xe.a_2 {
    public static TagDao provide(DatabaseModule module, NetworkCacheDatabase database) {
        // The module builds the tag DAO from the network cache database.
        return pd.b_2.d(module.provideTagDao(database));
    }
}
