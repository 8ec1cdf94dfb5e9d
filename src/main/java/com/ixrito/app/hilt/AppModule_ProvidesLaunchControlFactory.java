/*
 * Resolves the AsyncInitializer from eight dependencies: the Application, StateDAO, IgnoreUserDAO,
 * FirebaseUtil, UserUtil, Mediation, Analytics and ConfigRepository.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.Application;
import com.ixrito.app.ads.mediation.Mediation;
import com.ixrito.app.launch.AsyncInitializer;
import com.ixrito.app.util.Analytics;
import com.ixrito.app.util.FirebaseUtil;
import com.ixrito.app.util.UserUtil;
import com.ixrito.core.data.db.state.StateDAO;
import com.ixrito.core.data.db.user.IgnoreUserDAO;
import com.ixrito.core.data.repository.config.ConfigRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppModule_ProvidesLaunchControlFactory implements Provider {
  /**
   * Builds the AsyncInitializer through the module's provideAsyncInitializer.
   */
  public static AsyncInitializer providesLaunchControl(AppModule instance, Application context, StateDAO stateDAO, IgnoreUserDAO ignoreUserDAO, FirebaseUtil firebaseUtil, UserUtil userUtil, Mediation mediation, Analytics analytics, ConfigRepository configRepository) {
    // Every argument is resolved before this call. Because FirebaseUtil and UserUtil each need
    // Analytics, and both DAOs come from LocalDatabase, those are built first. A null result
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAsyncInitializer(context, stateDAO, ignoreUserDAO, firebaseUtil, userUtil, mediation, analytics, configRepository));
  }
}
