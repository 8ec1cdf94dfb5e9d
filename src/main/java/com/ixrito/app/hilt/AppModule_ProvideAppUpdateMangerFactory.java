/*
 * Produces the AppUpdateManager by handing the Application to the module's provideAppUpdateManager
 * and rejecting a null result.
 */
package com.ixrito.app.hilt;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.ixrito.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppModule_ProvideAppUpdateMangerFactory implements Provider {
  /**
   * Called for each request; only CandyUpdateManger consumes it.
   */
  public static AppUpdateManager provideAppUpdateManger(AppModule instance, Application context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateManager(context));
  }
}
