package com.ixrito.app.ui.feature.detail;

/**
 * Provides the key under which {@link DetailViewModel} is looked up.
 */
public abstract class DetailViewModel_HiltModules$KeyModule {

  /**
   * Must equal DetailViewModel's fully qualified name, so keep it in step with any rename or move.
   */
  public static String provide() {
    return "com.ixrito.app.ui.feature.detail.DetailViewModel";
  }
}
