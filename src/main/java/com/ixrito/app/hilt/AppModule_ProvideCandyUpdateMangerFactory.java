/*
 * Builds the CandyUpdateManger from an AppUpdateManager and Analytics that are resolved before
 * this call, delegating to the module method.
 */
package com.ixrito.app.hilt;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.ixrito.app.util.Analytics;
import com.ixrito.app.util.CandyUpdateManger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppModule_ProvideCandyUpdateMangerFactory implements Provider {
  public static CandyUpdateManger provideCandyUpdateManger(AppModule instance, AppUpdateManager updateManger, Analytics analytics) {
    // A null from provideCandyUpdateManager throws a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCandyUpdateManager(updateManger, analytics));
  }
}
