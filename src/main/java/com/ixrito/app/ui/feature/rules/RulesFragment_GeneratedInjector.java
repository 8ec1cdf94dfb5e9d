/*
 * Declares the injection entry point that Hilt_RulesFragment casts its component to.
 */
package com.ixrito.app.ui.feature.rules;

public interface RulesFragment_GeneratedInjector {
  void inject(RulesFragment rulesFragment);
}
