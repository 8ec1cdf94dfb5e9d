/*
 * Contract a component implements to fill a DetailFragment's injected fields.
 */
package com.ixrito.app.ui.feature.detail;

public interface DetailFragment_GeneratedInjector {
  void inject(DetailFragment detailFragment);
}
