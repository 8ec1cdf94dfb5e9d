/*
 * Builds the home repository through NetworkModule from the item API service, the new-items DAO
 * and analytics.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.db.newItems.NewItemsDAO;
import com.ixrito.core.data.network.item.ItemService;
import com.ixrito.core.data.repository.home.HomeRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvidesHomeRepositoryFactory implements Provider {
  public static HomeRepository provideHomeRepository(NetworkModule instance, ItemService itemService,
      NewItemsDAO newItemsDao, Analytics analytics) {
    // The arguments keep their received order, and a null repository throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeRepository(itemService, newItemsDao, analytics));
  }
}
