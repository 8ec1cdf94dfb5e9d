package app.di.provider;

import app.db.shopproducts.ShopProductDao;
import com.ixrito.core.data.db.NetworkCacheDatabase;

public final class NetworkCacheLookupProvider implements xe.a_2 {
    public static ShopProductDao provide(DatabaseModule module, NetworkCacheDatabase database) {
        // The module builds the shop product DAO from the network cache database.
        return pd.b_2.d(module.provideShopProductDao(database));
    }
}
