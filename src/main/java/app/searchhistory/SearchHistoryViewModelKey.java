/*
 * Builds the search history view model key by passing its class name to b_2.d.
 */
package app.searchhistory;

import pd.b_2;

import xe.a_2;

public final class SearchHistoryViewModelKey implements a_2 {
  public static String getViewModelKey() {
    return b_2.d(SearchHistoryViewModelName.getClassName());
  }
}
