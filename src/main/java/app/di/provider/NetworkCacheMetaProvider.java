package app.di.provider;

import app.data.ad.AdDao;
import com.ixrito.core.data.db.NetworkCacheDatabase;

public final class NetworkCacheMetaProvider implements xe.a_2 {
    public static AdDao provide(DatabaseModule module, NetworkCacheDatabase database) {
        // The module builds the ad DAO from the network cache database.
        return pd.b_2.d(module.provideAdDao(database));
    }
}
