/*
 * Static factory that builds a SearchHistoryViewModel from its three dependencies in constructor
 * order; each call returns a new instance.
 */
package app.searchhistory;

import com.ixrito.app.Application;
import com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel;
import com.ixrito.app.util.Analytics;

import app.search.SearchRepository;

import xe.a_2;

public final class SearchHistoryViewModelProvider implements a_2 {
  public static SearchHistoryViewModel newInstance(SearchRepository searchRepository,
      Application application, Analytics analytics) {
    return new SearchHistoryViewModel(searchRepository, application, analytics);
  }
}
