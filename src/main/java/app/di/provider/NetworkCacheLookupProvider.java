/*
 * Obtains the ShopProductDao from a NetworkCacheDatabase through
 * DatabaseModule.provideShopProductDao, and refuses a null DAO by throwing NullPointerException
 * instead of returning it.
 */
package app.di.provider;

import app.db.shopproducts.ShopProductDao;
import com.ixrito.core.data.db.NetworkCacheDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkCacheLookupProvider implements Provider {
    public static ShopProductDao provide(DatabaseModule module, NetworkCacheDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideShopProductDao(database));
    }
}
