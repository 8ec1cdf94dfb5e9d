package com.ixrito.app.ui.feature.home.profile.uploads;

import com.ixrito.app.Application;
import com.ixrito.app.launch.AsyncInitializer;
import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.repository.source.DataSourceRepository;

import dagger.internal.Provider;

public abstract class CardUploadsViewModel_Factory implements Provider {
  /**
   * Builds the view model from already resolved dependencies. The argument order must match the
   * CardUploadsViewModel constructor.
   */
  public static CardUploadsViewModel newInstance(AsyncInitializer asyncInitializer,
      DataSourceRepository dataSourceRepository, Application application, Analytics analytics) {
    return new CardUploadsViewModel(asyncInitializer, dataSourceRepository, application, analytics);
  }
}
