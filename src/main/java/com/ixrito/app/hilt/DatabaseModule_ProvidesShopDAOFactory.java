/*
 * Takes the ShopDAO from the NetworkCacheDatabase via the module's provideShopDao, rejecting null.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.db.NetworkCacheDatabase;
import com.ixrito.core.data.db.shop.dao.ShopDAO;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvidesShopDAOFactory implements Provider {
  public static ShopDAO providesShopDAO(DatabaseModule instance, NetworkCacheDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideShopDao(db));
  }
}
