/*
 * Builds a new SearchViewModel on each call, passing the search repository, Application and
 * Analytics straight to its constructor in that order.
 */
package com.ixrito.app.ui.feature.search;

import com.ixrito.app.Application;
import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.repository.search.SearchRepository;

import dagger.internal.Provider;

public abstract class SearchViewModel_Factory implements Provider {
  public static SearchViewModel newInstance(SearchRepository searchRepository, Application application,
      Analytics analytics) {
    return new SearchViewModel(searchRepository, application, analytics);
  }
}
