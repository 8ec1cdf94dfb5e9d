/*
 * Declares the callback HiltSearchHistoryFragment uses to inject a SearchHistoryFragment.
 */
package app.searchhistory;

import com.ixrito.app.ui.feature.searchhistory.SearchHistoryFragment;

public interface SearchHistoryFragmentInjector {
  void injectSearchHistoryFragment(SearchHistoryFragment searchHistoryFragment);
}
