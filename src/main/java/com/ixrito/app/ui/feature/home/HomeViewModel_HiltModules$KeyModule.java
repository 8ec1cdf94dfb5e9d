package com.ixrito.app.ui.feature.home;

/**
 * Provides the key under which {@link HomeViewModel} is looked up.
 */
public abstract class HomeViewModel_HiltModules$KeyModule {

  /**
   * Must equal HomeViewModel's fully qualified name, so keep it in step with any rename or move.
   */
  public static String provide() {
    return "com.ixrito.app.ui.feature.home.HomeViewModel";
  }
}
