package app.di.provider;

import app.dao2.IgnoreUserDao;
import com.ixrito.core.data.db.LocalDatabase;

public final class LocalStatsProvider implements xe.a_2 {
    public static IgnoreUserDao provide(DatabaseModule module, LocalDatabase database) {
        // The module builds the ignore-user DAO from the local database.
        return pd.b_2.d(module.provideIgnoreUserDao(database));
    }
}
