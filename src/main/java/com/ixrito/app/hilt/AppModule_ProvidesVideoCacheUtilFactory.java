/*
 * Produces VideoCacheUtil from the Application via the module's provideVideoCacheUtil, throwing if
 * it returns null.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.Application;
import com.ixrito.common.videohelper.VideoCacheUtil;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppModule_ProvidesVideoCacheUtilFactory implements Provider {
  public static VideoCacheUtil providesVideoCacheUtil(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoCacheUtil(application));
  }
}
