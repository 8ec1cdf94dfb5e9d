/*
 * Creates a HomeProfileViewModel by handing the repository, user helper, application and analytics
 * to its constructor in that order. The class is abstract, so it is used only through this static
 * method.
 */
package com.ixrito.app.ui.feature.home.profile;

import com.ixrito.app.Application;
import com.ixrito.app.util.Analytics;
import com.ixrito.app.util.UserUtil;
import com.ixrito.core.data.repository.profile.HomeProfileRepository;

import dagger.internal.Provider;

public abstract class HomeProfileViewModel_Factory implements Provider {
  public static HomeProfileViewModel newInstance(HomeProfileRepository repository, UserUtil userUtil,
      Application application, Analytics analytics) {
    return new HomeProfileViewModel(repository, userUtil, application, analytics);
  }
}
