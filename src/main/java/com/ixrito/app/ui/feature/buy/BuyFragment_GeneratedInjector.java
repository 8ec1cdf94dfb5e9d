/*
 * Hilt_BuyFragment casts its generated component to this interface to inject BuyFragment's fields.
 */
package com.ixrito.app.ui.feature.buy;

public interface BuyFragment_GeneratedInjector {
  void inject(BuyFragment buyFragment);
}
