package app.di.provider;

import app.db.itemlog.ItemLogDao;
import com.ixrito.core.data.db.NetworkCacheDatabase;

public final class NetworkIndexProvider implements xe.a_2 {
    public static ItemLogDao provide(DatabaseModule module, NetworkCacheDatabase database) {
        // The module builds the item-log DAO from the network cache database.
        return pd.b_2.d(module.provideItemLogDao(database));
    }
}
