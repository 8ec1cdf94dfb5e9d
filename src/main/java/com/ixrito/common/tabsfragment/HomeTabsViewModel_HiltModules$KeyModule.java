/*
 * Supplies the fully qualified HomeTabsViewModel class name as a map key.
 */
package com.ixrito.common.tabsfragment;

public abstract class HomeTabsViewModel_HiltModules$KeyModule {
  public static String getKey() {
    return "com.ixrito.common.tabsfragment.HomeTabsViewModel";
  }
}
