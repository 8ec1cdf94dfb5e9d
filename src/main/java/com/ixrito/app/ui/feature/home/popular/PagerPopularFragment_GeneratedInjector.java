/*
 * Declares the one method that injects dependencies into a PagerPopularFragment.
 */
package com.ixrito.app.ui.feature.home.popular;

public interface PagerPopularFragment_GeneratedInjector {
  void injectPagerPopularFragment(PagerPopularFragment pagerPopularFragment);
}
