package app.nav;

import dagger.internal.Preconditions;

import xe.a_2;

public final class TagHeaderViewModelClassProvider implements a_2 {

  /**
   * Returns the TagHeaderViewModel class name after a Dagger not-null check, which throws if the
   * name were null.
   */
  public static String decodedViewModelClassName() {
    return Preconditions.checkNotNullFromProvides(TagHeaderViewModelClassName.viewModelClassName());
  }

}
