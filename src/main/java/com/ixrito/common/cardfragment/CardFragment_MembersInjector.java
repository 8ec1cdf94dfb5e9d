/*
 * Assigns the given Mediation straight into a CardFragment's mediation field, replacing any
 * earlier value.
 */
package com.ixrito.common.cardfragment;

import com.ixrito.app.ads.mediation.Mediation;

public abstract class CardFragment_MembersInjector<P, T, VM extends CardViewModel> {
  public static void injectMediation(
      CardFragment instance, Mediation mediation) {
    instance.mediation = mediation;
  }
}
