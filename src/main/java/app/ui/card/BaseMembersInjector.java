/*
 * Static helper that assigns a Mediation instance to a BaseCardFragment's mediation field; the
 * type parameters only carry the fragment's own generics through.
 */
package app.ui.card;

import inject.FieldInjector;

import com.ixrito.app.ads.mediation.Mediation;

public final class BaseMembersInjector<P, T, VM extends CardViewModel> implements FieldInjector<BaseCardFragment<P, T, VM>> {
  public static <P, T, VM extends CardViewModel> void injectField(BaseCardFragment<P, T, VM> instance,
      Mediation mediation) {
    instance.mediation = mediation;
  }
}
