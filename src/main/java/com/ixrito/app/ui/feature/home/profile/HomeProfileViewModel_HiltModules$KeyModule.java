/*
 * Supplies the fully qualified name of HomeProfileViewModel as a string key.
 */
package com.ixrito.app.ui.feature.home.profile;

public abstract class HomeProfileViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel";
  }
}
