/*
 * Static factory that builds a new SearchViewModel on each call, passing repository, application
 * and analytics straight to its constructor.
 */
package app.di.search;

import com.ixrito.app.Application;
import com.ixrito.app.ui.feature.search.SearchViewModel;
import com.ixrito.app.util.Analytics;

import app.repository.SearchRepository;
import xe.a_2;

/** Creates SearchViewModel instances. */
public final class SearchViewModelProvider implements a_2 {
  public static SearchViewModel newSearchViewModel(SearchRepository repository, Application application, Analytics analytics) {
    return new SearchViewModel(repository, application, analytics);
  }
}
