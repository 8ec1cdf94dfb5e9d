package app.ui.card;

import inject.FieldInjector;

import app.ads2.Mediation2;

public final class BaseMembersInjector<P, T, VM extends CardViewModel> implements FieldInjector<BaseCardFragment<P, T, VM>> {
  /**
   * Assigns the mediation field directly. No null check is done here.
   */
  public static <P, T, VM extends CardViewModel> void injectField(BaseCardFragment<P, T, VM> instance,
      Mediation2 mediation) {
    instance.mediation = mediation;
  }
}
