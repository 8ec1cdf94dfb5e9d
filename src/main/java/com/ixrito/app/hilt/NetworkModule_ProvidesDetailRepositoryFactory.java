/*
 * Builds the detail repository through NetworkModule. It takes the user, item and report API
 * services and the state, ignore-user, share-history and log DAOs.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.db.log.LogDAO;
import com.ixrito.core.data.db.shareHistory.ShareHistoryDAO;
import com.ixrito.core.data.db.state.StateDAO;
import com.ixrito.core.data.db.user.IgnoreUserDAO;
import com.ixrito.core.data.network.item.ItemService;
import com.ixrito.core.data.network.report.ReportService;
import com.ixrito.core.data.network.user.UserService;
import com.ixrito.core.data.repository.detail.DetailRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvidesDetailRepositoryFactory implements Provider {
  public static DetailRepository provideDetailRepository(NetworkModule instance,
      UserService userService, ItemService itemService, ReportService reportService,
      StateDAO stateDao, IgnoreUserDAO ignoreUserDao, ShareHistoryDAO shareHistoryDao,
      LogDAO logDao) {
    // The seven arguments go to the module in the order they were received, and a null repository
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDetailRepository(userService, itemService, reportService, stateDao, ignoreUserDao, shareHistoryDao, logDao));
  }
}
