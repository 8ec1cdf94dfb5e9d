/*
 * Creates a HomePopularViewModel from the application and analytics, which are forwarded unchanged
 * to the constructor. Only the static method is used.
 */
package com.ixrito.app.ui.feature.home.popular;

import com.ixrito.app.Application;
import com.ixrito.app.util.Analytics;

import dagger.internal.Provider;

public abstract class HomePopularViewModel_Factory implements Provider {
  public static HomePopularViewModel newInstance(Application application, Analytics analytics) {
    return new HomePopularViewModel(application, analytics);
  }
}
