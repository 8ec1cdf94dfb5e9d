package app.buy;

import dagger.internal.Preconditions;

import xe.a_2;

public final class BuyViewModelClassProvider implements a_2 {

  /**
   * Returns the BuyViewModel class name after a Dagger not-null check, which throws if the name
   * were null.
   */
  public static String decodedViewModelClassName() {
    return Preconditions.checkNotNullFromProvides(BuyViewModelClassName.viewModelClassName());
  }

}
