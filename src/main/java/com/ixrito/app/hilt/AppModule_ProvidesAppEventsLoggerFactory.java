/*
 * Produces the AppEventsLogger from the Application via the module's provideAppEventsLogger,
 * rejecting null.
 */
package com.ixrito.app.hilt;

import com.facebook.appevents.AppEventsLogger;
import com.ixrito.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppModule_ProvidesAppEventsLoggerFactory implements Provider {
  public static AppEventsLogger providesAppEventsLogger(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppEventsLogger(application));
  }
}
