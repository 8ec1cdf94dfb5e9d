/*
 * Declares the injection entry point that Hilt_SearchFragment casts its component to.
 */
package com.ixrito.app.ui.feature.search;

public interface SearchFragment_GeneratedInjector {
  void inject(SearchFragment searchFragment);
}
