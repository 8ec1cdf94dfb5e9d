package app.di.provider;

import app.dao.ItemDao;
import com.ixrito.core.data.db.LocalDatabase;

public final class LocalCacheLookupProvider implements xe.a_2 {
    public static ItemDao provide(DatabaseModule module, LocalDatabase database) {
        // The module builds the item DAO from the local database.
        return pd.b_2.d(module.provideItemDao(database));
    }
}
