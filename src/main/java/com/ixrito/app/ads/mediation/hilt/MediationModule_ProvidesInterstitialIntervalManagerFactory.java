/*
 * Static provision step: asks the module to create the interval manager and throws at once if it
 * returns null, so a null never enters the graph.
 */
package com.ixrito.app.ads.mediation.hilt;

import com.ixrito.app.ads.mediation.InterstitialIntervalManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class MediationModule_ProvidesInterstitialIntervalManagerFactory implements Provider {
  /**
   * Takes no dependencies.
   */
  public static InterstitialIntervalManager providesInterstitialIntervalManager(MediationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createIntervalManager());
  }
}
