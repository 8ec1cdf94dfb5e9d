/*
 * Builds the main data source repository through NetworkModule. It takes four API services (user,
 * item, admin, shop), three DAOs (state, shop, new items) and analytics.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.db.newItems.NewItemsDAO;
import com.ixrito.core.data.db.shop.dao.ShopDAO;
import com.ixrito.core.data.db.state.StateDAO;
import com.ixrito.core.data.network.admin.AdminService;
import com.ixrito.core.data.network.item.ItemService;
import com.ixrito.core.data.network.shop.ShopService;
import com.ixrito.core.data.network.user.UserService;
import com.ixrito.core.data.repository.source.DataSourceRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvidesDataSourceRepositoryFactory implements Provider {
  public static DataSourceRepository provideDataSourceRepository(NetworkModule instance,
      UserService userService, ItemService itemService, AdminService adminService,
      StateDAO stateDao, ShopDAO shopDao, NewItemsDAO newItemsDao, ShopService shopService,
      Analytics analytics) {
    // All eight arguments go to the module in the order they were received. Reordering the
    // module's parameter list means updating this call. A null repository throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDataSourceRepository(userService, itemService, adminService, stateDao, shopDao, newItemsDao, shopService, analytics));
  }
}
