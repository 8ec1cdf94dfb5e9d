package com.ixrito.app.ui.feature.admin.rating;

/**
 * WeldaDorFragment's component is cast to this interface to inject its fields.
 */
public interface WeldaDorFragment_GeneratedInjector {
  void inject(WeldaDorFragment weldaDorFragment);
}
