/*
 * Writes one dependency per call into a fragment's fields. The wildcard parameter lets the same
 * three methods serve every BaseFragment subclass, whatever its type argument, with plain
 * assignments and no other side effects.
 */
package com.ixrito.app.base;

import com.ixrito.app.launch.MainInitializer;
import com.ixrito.app.ui.feature.dialog.DialogStack;
import com.ixrito.app.util.Analytics;

/**
 * Assigns the fields directly; the component calls these before the subclass's own injectors.
 */
public abstract class BaseFragment_MembersInjector {
  public static void injectAnalytics(BaseFragment<?> instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectMainInitializer(BaseFragment<?> instance, MainInitializer mainInitializer) {
    instance.mainInitializer = mainInitializer;
  }

  public static void injectDialogStack(BaseFragment<?> instance, DialogStack dialogStack) {
    instance.dialogStack = dialogStack;
  }
}
