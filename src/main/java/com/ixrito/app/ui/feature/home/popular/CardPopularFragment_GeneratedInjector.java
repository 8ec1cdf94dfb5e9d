/*
 * Declares the one method that injects dependencies into a CardPopularFragment.
 */
package com.ixrito.app.ui.feature.home.popular;

public interface CardPopularFragment_GeneratedInjector {
  void injectCardPopularFragment(CardPopularFragment cardPopularFragment);
}
