/*
 * Supplies the fully qualified RulesViewModel class name as its view-model key.
 */
package com.ixrito.app.ui.feature.rules;

public abstract class RulesViewModel_HiltModules$KeyModule {
  public static String provideViewModelKey() {
    return "com.ixrito.app.ui.feature.rules.RulesViewModel";
  }
}
