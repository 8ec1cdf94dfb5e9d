/*
 * Static setter that stores a MainInitializer in LaunchFragment's mainInitializer field, which
 * must be visible within this package.
 */
package com.ixrito.app.ui.feature.launch;

import com.ixrito.app.launch.MainInitializer;

public abstract class LaunchFragment_MembersInjector {
  public static void injectMainInitializer(LaunchFragment instance,
      MainInitializer mainInitializer) {
    instance.mainInitializer = mainInitializer;
  }
}
