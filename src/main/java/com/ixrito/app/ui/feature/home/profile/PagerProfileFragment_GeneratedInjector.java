/*
 * Declares the one method that injects dependencies into a PagerProfileFragment.
 */
package com.ixrito.app.ui.feature.home.profile;

public interface PagerProfileFragment_GeneratedInjector {
  void injectPagerProfileFragment(PagerProfileFragment pagerProfileFragment);
}
