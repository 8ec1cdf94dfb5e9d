/*
 * Writes a user utility and an ad mediation instance directly into BuyFragment's fields, so both
 * fields need package or wider visibility.
 */
package com.ixrito.app.ui.feature.buy;

import com.ixrito.app.ads.mediation.Mediation;
import com.ixrito.app.util.UserUtil;

public abstract class BuyFragment_MembersInjector {
  public static void injectUserUtil(BuyFragment instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }

  public static void injectMediation(BuyFragment instance, Mediation mediation) {
    instance.mediation = mediation;
  }
}
