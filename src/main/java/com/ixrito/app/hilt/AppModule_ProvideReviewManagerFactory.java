/*
 * Produces the ReviewManager by giving the Application to the module's provideReviewManager, with
 * null results rejected.
 */
package com.ixrito.app.hilt;

import com.google.android.play.core.review.ReviewManager;
import com.ixrito.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppModule_ProvideReviewManagerFactory implements Provider {
  public static ReviewManager provideReviewManager(AppModule instance, Application context) {
    return Preconditions.checkNotNullFromProvides(instance.provideReviewManager(context));
  }
}
