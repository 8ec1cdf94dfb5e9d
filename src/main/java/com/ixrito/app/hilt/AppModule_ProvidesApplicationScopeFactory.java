/*
 * Obtains the CoroutineScope for the Application from the module. The UserUtil and DialogStack
 * factories take this scope as an argument.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.Application;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppModule_ProvidesApplicationScopeFactory implements Provider {
  public static CoroutineScope providesApplicationScope(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationScope(application));
  }
}
