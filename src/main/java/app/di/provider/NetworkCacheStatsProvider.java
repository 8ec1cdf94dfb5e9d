package app.di.provider;

import app.hipster3.HipsterDao;
import com.ixrito.core.data.db.NetworkCacheDatabase;

public final class NetworkCacheStatsProvider implements xe.a_2 {
    public static HipsterDao provide(DatabaseModule module, NetworkCacheDatabase database) {
        // The module builds the hipster DAO from the network cache database.
        return pd.b_2.d(module.provideHipsterDao(database));
    }
}
