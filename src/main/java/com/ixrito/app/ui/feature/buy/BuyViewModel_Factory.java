/*
 * Creates a BuyViewModel from the application and analytics through a static call, handing both
 * unchanged to its constructor.
 */
package com.ixrito.app.ui.feature.buy;

import com.ixrito.app.Application;
import com.ixrito.app.util.Analytics;

import dagger.internal.Provider;

public abstract class BuyViewModel_Factory implements Provider {
  public static BuyViewModel newInstance(Application application, Analytics analytics) {
    return new BuyViewModel(application, analytics);
  }
}
