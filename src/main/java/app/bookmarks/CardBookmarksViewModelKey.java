/*
 * Builds the bookmarks view model key by passing its class name to b_2.d.
 */
package app.bookmarks;

import pd.b_2;

import xe.a_2;

public final class CardBookmarksViewModelKey implements a_2 {
  public static String getViewModelKey() {
    return b_2.d(CardBookmarksViewModelName.getClassName());
  }
}
