package app.di.provider;

import app.data.filter.FilterDao;
import com.ixrito.core.data.db.NetworkCacheDatabase;

public final class NetworkMetaProvider implements xe.a_2 {
    public static FilterDao provide(DatabaseModule module, NetworkCacheDatabase database) {
        // The module builds the filter DAO from the network cache database.
        return pd.b_2.d(module.provideFilterDao(database));
    }
}
