/*
 * Creates the app-open manager by handing the context and analytics to the module, and throws
 * right away if the module returns null instead of an instance.
 */
package com.ixrito.app.ads.mediation.hilt;

import android.content.Context;

import com.ixrito.app.ads.mediation.max.appopen.MaxAppOpenManager;
import com.ixrito.app.util.Analytics;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class MediationModule_ProvidesMaxAppOpenManagerFactory implements Provider {
  public static MaxAppOpenManager providesMaxAppOpenManager(MediationModule instance, Context context, Analytics analytics) {
    return Preconditions.checkNotNullFromProvides(instance.createAppOpenManager(context, analytics));
  }
}
