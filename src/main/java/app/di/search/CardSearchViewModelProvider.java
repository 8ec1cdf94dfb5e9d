/*
 * Static factory that builds a CardSearchViewModel from its six dependencies, passing them to the
 * constructor in the same order.
 */
package app.di.search;

import com.ixrito.app.Application;
import com.ixrito.app.net.source.DataSourceRepository;
import com.ixrito.app.ui.feature.search.CardSearchViewModel;
import com.ixrito.app.util.Analytics;

import app.hipster.feed.HipsterFeed;
import app.launch.AsyncInitializer;
import app.repository.SearchRepository;
import xe.a_2;

/** Creates CardSearchViewModel instances. */
public final class CardSearchViewModelProvider implements a_2 {
  /**
   * No checks or caching: each call makes a new view model, and null arguments reach the
   * constructor unchanged.
   */
  public static CardSearchViewModel newCardSearchViewModel(SearchRepository searchRepository,
      AsyncInitializer loadTrigger,
      DataSourceRepository dataSourceRepository,
      HipsterFeed hipsterFeed,
      Application application, Analytics analytics) {
    return new CardSearchViewModel(searchRepository,
      loadTrigger,
      dataSourceRepository,
      hipsterFeed,
      application,
      analytics
      );
  }
}
