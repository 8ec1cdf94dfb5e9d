package app.di.provider;

import app.search.SearchDao;
import com.ixrito.core.data.db.LocalDatabase;

public final class LocalIndexProvider implements xe.a_2 {
    public static SearchDao provide(DatabaseModule module, LocalDatabase database) {
        // The module builds the search DAO from the local database.
        return pd.b_2.d(module.provideSearchDao(database));
    }
}
