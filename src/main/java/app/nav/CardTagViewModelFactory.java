/*
 * Builds CardTagViewModel instances from their four dependencies.
 */
package app.nav;

import app.launch.AsyncInitializer;

import com.ixrito.app.Application;
import com.ixrito.app.net.source.DataSourceRepository;
import com.ixrito.app.ui.feature.tag.CardTagViewModel;
import com.ixrito.app.util.Analytics;

import xe.a_2;

public final class CardTagViewModelFactory implements a_2 {

  /**
   * Each call makes a new view model and forwards the initializer, repository, application and
   * analytics in constructor order.
   */
  public static CardTagViewModel newInstance(AsyncInitializer asyncInitializer,
      DataSourceRepository dsrep, Application app, Analytics analytics) {
    return new CardTagViewModel(asyncInitializer, dsrep, app, analytics);
  }

}
