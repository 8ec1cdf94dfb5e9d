/*
 * Builds the comment data source repository through NetworkModule from the item and admin API
 * services and the state DAO.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.db.state.StateDAO;
import com.ixrito.core.data.network.admin.AdminService;
import com.ixrito.core.data.network.item.ItemService;
import com.ixrito.core.data.repository.source.comment.CommentDataSourceRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvidesCommentRepositoryFactory implements Provider {
  public static CommentDataSourceRepository provideCommentRepository(NetworkModule instance,
      ItemService itemService, AdminService adminService, StateDAO stateDao) {
    // The module method called here is provideCommentDataSourceRepository, whose name differs from
    // this method's. A rename on either side must update this call. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentDataSourceRepository(itemService, adminService, stateDao));
  }
}
