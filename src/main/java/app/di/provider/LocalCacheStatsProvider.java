package app.di.provider;

import app.share.data.ShareDao;
import com.ixrito.core.data.db.LocalDatabase;

public final class LocalCacheStatsProvider implements xe.a_2 {
    public static ShareDao provide(DatabaseModule module, LocalDatabase database) {
        // The module builds the share DAO from the local database.
        return pd.b_2.d(module.provideShareDao(database));
    }
}
