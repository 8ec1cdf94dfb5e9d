package app.di.provider;

import app.dao2.UserPublicDao;
import com.ixrito.core.data.db.NetworkCacheDatabase;

public final class NetworkCacheIndexProvider implements xe.a_2 {
    public static UserPublicDao provide(DatabaseModule module, NetworkCacheDatabase database) {
        // The module builds the public-user DAO from the network cache database.
        return pd.b_2.d(module.provideUserPublicDao(database));
    }
}
