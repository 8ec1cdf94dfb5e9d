package app.di.provider;

import app.dao2.UserPrivateDao;
import com.ixrito.core.data.db.NetworkCacheDatabase;

public final class NetworkCacheQueryProvider implements xe.a_2 {
    public static UserPrivateDao provide(DatabaseModule module, NetworkCacheDatabase database) {
        // The module builds the private-user DAO from the network cache database.
        return pd.b_2.d(module.provideUserPrivateDao(database));
    }
}
