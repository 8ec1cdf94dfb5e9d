package com.ixrito.app.hilt;

import android.content.Context;

import com.ixrito.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppModule_ProvidesApplicationFactory implements Provider {
  /**
   * Casts the application context; not cached, so it runs on every use.
   */
  public static Application providesApplication(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication(context));
  }
}
