/*
 * Interface that Hilt_LaunchFragment.injectMembers casts its component to, then calls inject on
 * once.
 */
package com.ixrito.app.ui.feature.launch;

public interface LaunchFragment_GeneratedInjector {
  void inject(LaunchFragment unused);
}
