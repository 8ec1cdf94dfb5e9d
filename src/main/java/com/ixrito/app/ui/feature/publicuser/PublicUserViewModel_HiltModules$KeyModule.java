/*
 * Supplies PublicUserViewModel's fully qualified class name as a string key.
 */
package com.ixrito.app.ui.feature.publicuser;

public abstract class PublicUserViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.ixrito.app.ui.feature.publicuser.PublicUserViewModel";
  }
}
