/*
 * Builds the ad mediation object through NetworkModule from the application, the UmpUtil and the
 * Facebook AppEventsLogger.
 */
package com.ixrito.app.hilt;

import com.facebook.appevents.AppEventsLogger;
import com.ixrito.app.Application;
import com.ixrito.app.ads.consent.UmpUtil;
import com.ixrito.app.ads.mediation.Mediation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvidesMediationFactory implements Provider {
  public static Mediation provideMediation(NetworkModule instance, Application application,
      UmpUtil umpUtil, AppEventsLogger appEventsLogger) {
    // A null Mediation throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMediation(application, umpUtil, appEventsLogger));
  }
}
