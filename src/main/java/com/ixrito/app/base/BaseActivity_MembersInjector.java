package com.ixrito.app.base;

import com.ixrito.app.Application;
import com.ixrito.app.launch.MainInitializer;
import com.ixrito.app.util.Analytics;

/**
 * Assigns the fields directly, so app, analytics and mainInitializer must not be private.
 */
public abstract class BaseActivity_MembersInjector {
  public static void injectApplication(BaseActivity instance, Application application) {
    instance.app = application;
  }

  public static void injectAnalytics(BaseActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectMainInitializer(BaseActivity instance, MainInitializer mainInitializer) {
    instance.mainInitializer = mainInitializer;
  }
}
