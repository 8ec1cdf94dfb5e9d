package app.di.provider;

import com.ixrito.core.data.db.LocalDatabase;
import log.LogDao;

public final class LocalMetaProvider implements xe.a_2 {
    public static LogDao provide(DatabaseModule module, LocalDatabase database) {
        // The module builds the log DAO from the local database.
        return pd.b_2.d(module.provideLogDao(database));
    }
}
