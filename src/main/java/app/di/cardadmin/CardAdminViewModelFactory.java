package app.di.cardadmin;

import app.launch.AsyncInitializer;

import com.ixrito.app.Application;
import com.ixrito.app.net.source.DataSourceRepository;
import com.ixrito.app.ui.feature.admin.card.CardAdminViewModel;
import com.ixrito.app.util.Analytics;

import xe.a_2;

/**
 * Creates a CardAdminViewModel by passing the repository, application, async initializer and
 * analytics straight to its constructor in that order. Each call returns a new instance, with
 * nothing cached.
 */
public final class CardAdminViewModelFactory implements a_2 {
  public static CardAdminViewModel create(final DataSourceRepository repository,
      final Application application, final AsyncInitializer asyncInitializer,
      final Analytics analytics) {
    return new CardAdminViewModel(repository, application, asyncInitializer, analytics);
  }
}
