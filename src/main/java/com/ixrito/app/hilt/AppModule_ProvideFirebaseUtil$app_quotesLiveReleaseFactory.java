/*
 * Produces FirebaseUtil from the resolved Analytics through the module method, throwing a
 * NullPointerException if that method returns null.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.util.Analytics;
import com.ixrito.app.util.FirebaseUtil;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppModule_ProvideFirebaseUtil$app_quotesLiveReleaseFactory implements Provider {
  public static FirebaseUtil provideFirebaseUtil(AppModule instance, Analytics analytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseUtil(analytics));
  }
}
