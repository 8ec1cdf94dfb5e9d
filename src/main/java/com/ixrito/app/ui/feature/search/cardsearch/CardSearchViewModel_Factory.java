/*
 * Builds a CardSearchViewModel from six dependencies: the search, data-source and category
 * repositories, an AsyncInitializer, the Application and Analytics. Each call makes a new
 * instance.
 */
package com.ixrito.app.ui.feature.search.cardsearch;

import com.ixrito.app.Application;
import com.ixrito.app.launch.AsyncInitializer;
import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.repository.category.CategoryRepository;
import com.ixrito.core.data.repository.search.SearchRepository;
import com.ixrito.core.data.repository.source.DataSourceRepository;

import dagger.internal.Provider;

public abstract class CardSearchViewModel_Factory implements Provider {
  public static CardSearchViewModel newInstance(SearchRepository searchRepository,
      AsyncInitializer asyncInitializer,
      DataSourceRepository dataSourceRepository,
      CategoryRepository categoryRepository,
      Application application, Analytics analytics) {
    // Arguments are forwarded in parameter order, so any reordering of the constructor must be
    // mirrored here.
    return new CardSearchViewModel(searchRepository, asyncInitializer, dataSourceRepository, categoryRepository, application, analytics);
  }
}
