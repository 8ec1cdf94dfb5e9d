/*
 * Builds a WeldaDorViewModel from a rating repository, the application and analytics through one
 * static method, keeping no state of its own.
 */
package com.ixrito.app.ui.feature.admin.rating;

import com.ixrito.app.Application;
import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.repository.source.apprating.AppRatingDataSourceRepository;

import dagger.internal.Provider;

/**
 * The class is abstract and its only shown member is static, so callers use newInstance directly
 * instead of an instance.
 */
public abstract class WeldaDorViewModel_Factory implements Provider {
  /**
   * Argument order must match the WeldaDorViewModel constructor, which receives these instances
   * unchanged.
   */
  public static WeldaDorViewModel newInstance(
      AppRatingDataSourceRepository appRatingDataSourceRepository, Application application,
      Analytics analytics) {
    return new WeldaDorViewModel(appRatingDataSourceRepository, application, analytics);
  }
}
