/*
 * Builds a PreferenceViewModel by passing six dependencies straight to its constructor, in the
 * same order.
 */
package com.ixrito.app.ui.feature.preferences;

import com.ixrito.app.Application;
import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.db.user.IgnoreUserDAO;
import com.ixrito.core.data.repository.profile.HomeProfileRepository;
import com.ixrito.core.data.repository.user.PublicUserRepository;
import com.ixrito.core.data.repository.user.UserPrivateRepository;

import dagger.internal.Provider;

public abstract class PreferenceViewModel_Factory implements Provider {
  /**
   * userPrivateRepositoryLazy and homeProfileRepositoryLazy are typed as the repositories
   * themselves. Every argument is forwarded unchecked, so a null reaches the constructor as null.
   */
  public static PreferenceViewModel newInstance(Application application, Analytics analytics,
      IgnoreUserDAO ignoreUserDAO, PublicUserRepository publicUserRepository,
      UserPrivateRepository userPrivateRepositoryLazy,
      HomeProfileRepository homeProfileRepositoryLazy) {
    return new PreferenceViewModel(application, analytics, ignoreUserDAO, publicUserRepository, userPrivateRepositoryLazy, homeProfileRepositoryLazy);
  }
}
