package app.di.preferences;

import app.dao2.IgnoreUserDao;
import app.user.repository.UserRepository;

import com.ixrito.app.Application;
import com.ixrito.app.ui.feature.preferences.PreferenceViewModel;
import com.ixrito.app.util.Analytics;

import xe.a_2;

/**
 * Creates a PreferenceViewModel from the application, analytics, ignore-user DAO and user
 * repository, passed to its constructor in that order. Each call returns a new instance.
 */
public final class PreferenceViewModelFactory implements a_2 {
  public static PreferenceViewModel create(final Application application,
      final Analytics analytics, final IgnoreUserDao db, final UserRepository repository) {
    return new PreferenceViewModel(application, analytics, db, repository);
  }
}
