/*
 * Creates a new HomeViewModel on each call, handing its four arguments to the constructor by
 * position, so their order must track that constructor.
 */
package com.ixrito.app.ui.feature.home;

import com.ixrito.app.Application;
import com.ixrito.app.ads.mediation.Mediation;
import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.repository.home.HomeRepository;

import dagger.internal.Provider;

public abstract class HomeViewModel_Factory implements Provider {

  public static HomeViewModel newInstance(Mediation mediation, HomeRepository homeRepository,
      Application application, Analytics analytics) {
    return new HomeViewModel(mediation, homeRepository, application, analytics);
  }
}
