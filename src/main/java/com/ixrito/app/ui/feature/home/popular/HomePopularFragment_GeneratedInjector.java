/*
 * Declares the one method that injects dependencies into a HomePopularFragment.
 */
package com.ixrito.app.ui.feature.home.popular;

public interface HomePopularFragment_GeneratedInjector {
  void injectHomePopularFragment(HomePopularFragment homePopularFragment);
}
