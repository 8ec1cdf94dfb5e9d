/*
 * Static factory that builds a CardBookmarksViewModel from its four dependencies, passing them to
 * the constructor in the same order; each call returns a new instance.
 */
package app.bookmarks;

import com.ixrito.app.Application;
import com.ixrito.app.net.source.DataSourceRepository;
import com.ixrito.app.ui.feature.bookmarks.CardBookmarksViewModel;
import com.ixrito.app.util.Analytics;

import app.launch.AsyncInitializer;

import xe.a_2;

public final class CardBookmarksViewModelProvider implements a_2 {
  public static CardBookmarksViewModel newInstance(AsyncInitializer asyncInitializer,
      DataSourceRepository sourceRepository, Application application, Analytics analytics) {
    return new CardBookmarksViewModel(asyncInitializer, sourceRepository, application, analytics);
  }
}
