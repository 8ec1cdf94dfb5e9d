/*
 * Builds the category repository through NetworkModule from the local category DAO, the category
 * API service and analytics, so it has both stored and remote category data to hand.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.db.category.CategoryDAO;
import com.ixrito.core.data.network.category.CategoryService;
import com.ixrito.core.data.repository.category.CategoryRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvidesCategoryRepositoryFactory implements Provider {
  public static CategoryRepository provideCategoryRepository(NetworkModule instance,
      CategoryDAO categoryDao, CategoryService categoryService, Analytics analytics) {
    // A null repository throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryRepository(categoryDao, categoryService, analytics));
  }
}
