package app.di.cardadmin;

import pd.b_2;

import xe.a_2;

/**
 * Produces the CardAdminViewModel key by passing its class name through b_2.d.
 */
public final class CardAdminViewModelKey implements a_2 {
  public static String key() {
    return b_2.d(CardAdminViewModelClassName.className());
  }
}
