/*
 * Builds the DataSourceRepository from eight dependencies through
 * RepositoryModule.provideDataSourceRepository, so every one of them must be resolvable before
 * this can run.
 */
package app.di.provider;

import api.ApiSource;
import app.item.ItemRepository;
import app.newitems.NewItemsRepository;
import app.shop.ShopRepository;
import app.shop.data.ShopDataRepository;
import app.user.api.UserApiClient;
import com.ixrito.app.net.source.DataSourceRepository;
import com.ixrito.app.util.Analytics;
import state.StateDBManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DataSourceRepositoryProvider implements Provider {
    public static DataSourceRepository provide(RepositoryModule module, UserApiClient userApiClient, ItemRepository itemRepository, ApiSource apiSource, StateDBManager stateDBManager, ShopDataRepository shopDataRepository, NewItemsRepository newItemsRepository, ShopRepository shopRepository, Analytics analytics) {
        // All eight arguments pass in declared order with no transformation; the only added
        // behavior is the null check, which throws NullPointerException if the module returns
        // null.
        return Preconditions.checkNotNullFromProvides(module.provideDataSourceRepository(userApiClient, itemRepository, apiSource, stateDBManager, shopDataRepository, newItemsRepository, shopRepository, analytics));
    }
}
