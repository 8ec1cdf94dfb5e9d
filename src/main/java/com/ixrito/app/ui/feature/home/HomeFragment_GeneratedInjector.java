/*
 * Contract a component implements to fill a HomeFragment's injected fields.
 */
package com.ixrito.app.ui.feature.home;

public interface HomeFragment_GeneratedInjector {
  void inject(HomeFragment homeFragment);
}
