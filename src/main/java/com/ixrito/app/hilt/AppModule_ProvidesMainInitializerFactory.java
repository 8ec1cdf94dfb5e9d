/*
 * Produces the MainInitializer from the Application through the module, rejecting a null result.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.Application;
import com.ixrito.app.launch.MainInitializer;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppModule_ProvidesMainInitializerFactory implements Provider {
  public static MainInitializer providesMainInitializer(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainInitializer(application));
  }
}
