/*
 * Produces FileUtil from the Application through the module's provideFileUtil, rejecting null.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.Application;
import com.ixrito.app.util.FileUtil;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppModule_ProvidesFileUtilFactory implements Provider {
  public static FileUtil providesFileUtil(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileUtil(application));
  }
}
