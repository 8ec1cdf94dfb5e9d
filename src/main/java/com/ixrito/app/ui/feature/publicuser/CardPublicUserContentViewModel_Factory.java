/*
 * Constructs a CardPublicUserContentViewModel by forwarding four dependencies to its constructor.
 */
package com.ixrito.app.ui.feature.publicuser;

import com.ixrito.app.Application;
import com.ixrito.app.launch.AsyncInitializer;
import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.repository.source.DataSourceRepository;

import dagger.internal.Provider;

public abstract class CardPublicUserContentViewModel_Factory implements Provider {
  /**
   * The argument order matches the constructor exactly. AsyncInitializer comes first and
   * Application third, unlike PreferenceViewModel_Factory, where Application leads.
   */
  public static CardPublicUserContentViewModel newInstance(AsyncInitializer asyncInitializer,
      DataSourceRepository dataSourceRepository, Application application, Analytics analytics) {
    return new CardPublicUserContentViewModel(asyncInitializer, dataSourceRepository, application, analytics);
  }
}
