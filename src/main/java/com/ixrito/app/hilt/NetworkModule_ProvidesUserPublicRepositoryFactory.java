/*
 * Builds the public-user repository through NetworkModule. It takes the public-user, state and
 * ignore-user DAOs, the user and report API services, and analytics.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.db.state.StateDAO;
import com.ixrito.core.data.db.user.IgnoreUserDAO;
import com.ixrito.core.data.db.user.UserPublicDAO;
import com.ixrito.core.data.network.report.ReportService;
import com.ixrito.core.data.network.user.UserService;
import com.ixrito.core.data.repository.user.PublicUserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvidesUserPublicRepositoryFactory implements Provider {
  public static PublicUserRepository provideUserPublicRepository(NetworkModule instance,
      UserPublicDAO userPublicDao, StateDAO stateDao, UserService userService,
      ReportService reportService, Analytics analytics, IgnoreUserDAO ignoreUserDao) {
    // The module method called is providePublicUserRepository, not provideUserPublicRepository.
    // The six arguments go in the order they were received. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePublicUserRepository(userPublicDao, stateDao, userService, reportService, analytics, ignoreUserDao));
  }
}
