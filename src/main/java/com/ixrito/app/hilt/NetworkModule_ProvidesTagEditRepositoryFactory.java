/*
 * Builds the tag-edit repository through NetworkModule. It takes four API services (admin,
 * category, item, tag), the category and tag DAOs, and analytics.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.db.category.CategoryDAO;
import com.ixrito.core.data.db.tag.TagDAO;
import com.ixrito.core.data.network.admin.AdminService;
import com.ixrito.core.data.network.category.CategoryService;
import com.ixrito.core.data.network.item.ItemService;
import com.ixrito.core.data.network.tag.TagService;
import com.ixrito.core.data.repository.tag.TagEditRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvidesTagEditRepositoryFactory implements Provider {
  public static TagEditRepository provideTagEditRepository(NetworkModule instance,
      AdminService adminService, CategoryService categoryService, ItemService itemService,
      TagService tagService, CategoryDAO categoryDao, TagDAO tagDao, Analytics analytics) {
    // The seven arguments go to the module in the order they were received. Changing the module's
    // parameter order means changing this call. A null repository throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTagEditRepository(adminService, categoryService, itemService, tagService, categoryDao, tagDao, analytics));
  }
}
