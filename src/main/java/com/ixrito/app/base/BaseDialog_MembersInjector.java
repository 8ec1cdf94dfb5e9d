/*
 * Assigns a dialog's analytics, main initializer and async initializer straight to its fields.
 * Each method sets one field and does nothing else, so the dialog gets no callback when injection
 * happens.
 */
package com.ixrito.app.base;

import com.ixrito.app.launch.AsyncInitializer;
import com.ixrito.app.launch.MainInitializer;
import com.ixrito.app.util.Analytics;

public abstract class BaseDialog_MembersInjector {
  public static void injectAnalytics(BaseDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectMainInitializer(BaseDialog instance, MainInitializer mainInitializer) {
    instance.mainInitializer = mainInitializer;
  }

  public static void injectAsyncInitializer(BaseDialog instance, AsyncInitializer asyncInitializer) {
    instance.asyncInitializer = asyncInitializer;
  }
}
