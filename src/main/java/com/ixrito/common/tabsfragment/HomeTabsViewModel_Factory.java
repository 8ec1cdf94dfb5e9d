/*
 * A Dagger factory whose static newInstance builds a HomeTabsViewModel directly from its
 * Mediation, Application and Analytics dependencies, in that argument order.
 */
package com.ixrito.common.tabsfragment;

import com.ixrito.app.Application;
import com.ixrito.app.ads.mediation.Mediation;
import com.ixrito.app.util.Analytics;

import dagger.internal.Provider;

public abstract class HomeTabsViewModel_Factory implements Provider {
  public static HomeTabsViewModel newInstance(Mediation mediation, Application app,
      Analytics analytics) {
    return new HomeTabsViewModel(mediation, app, analytics);
  }
}
