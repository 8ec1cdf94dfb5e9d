/*
 * Builds the slices repository through NetworkModule from the item API service alone.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.network.item.ItemService;
import com.ixrito.core.data.repository.slices.SlicesRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvidesSlicesRepositoryFactory implements Provider {
  public static SlicesRepository provideSlicesRepository(NetworkModule instance,
      ItemService itemService) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSlicesRepository(itemService));
  }
}
