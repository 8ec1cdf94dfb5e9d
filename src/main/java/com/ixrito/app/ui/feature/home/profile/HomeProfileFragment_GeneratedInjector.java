/*
 * Declares the one method that injects dependencies into a HomeProfileFragment.
 */
package com.ixrito.app.ui.feature.home.profile;

public interface HomeProfileFragment_GeneratedInjector {
  void injectHomeProfileFragment(HomeProfileFragment homeProfileFragment);
}
