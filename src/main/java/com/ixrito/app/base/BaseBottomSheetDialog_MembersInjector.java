/*
 * Sets a bottom-sheet dialog's analytics and main initializer by assigning its fields directly, so
 * those two fields must stay accessible from this package.
 */
package com.ixrito.app.base;

import com.ixrito.app.launch.MainInitializer;
import com.ixrito.app.util.Analytics;

public abstract class BaseBottomSheetDialog_MembersInjector {
  public static void injectAnalytics(BaseBottomSheetDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectMainInitializer(BaseBottomSheetDialog instance,
      MainInitializer mainInitializer) {
    instance.mainInitializer = mainInitializer;
  }
}
