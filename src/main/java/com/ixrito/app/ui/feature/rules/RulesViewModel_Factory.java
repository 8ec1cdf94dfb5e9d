/*
 * Builds a new RulesViewModel on each call, passing the Application and Analytics to its
 * constructor in that order.
 */
package com.ixrito.app.ui.feature.rules;

import com.ixrito.app.Application;
import com.ixrito.app.util.Analytics;

import dagger.internal.Provider;

public abstract class RulesViewModel_Factory implements Provider {
  public static RulesViewModel newInstance(Application application, Analytics analytics) {
    return new RulesViewModel(application, analytics);
  }
}
