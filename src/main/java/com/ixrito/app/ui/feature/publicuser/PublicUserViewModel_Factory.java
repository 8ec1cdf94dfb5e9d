/*
 * Constructs a PublicUserViewModel from three dependencies passed unchanged to its constructor.
 */
package com.ixrito.app.ui.feature.publicuser;

import com.ixrito.app.Application;
import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.repository.user.PublicUserRepository;

import dagger.internal.Provider;

public abstract class PublicUserViewModel_Factory implements Provider {
  /**
   * The repository comes first, then Application and Analytics. Nulls are not checked here.
   */
  public static PublicUserViewModel newInstance(PublicUserRepository publicUserRepository,
      Application application, Analytics analytics) {
    return new PublicUserViewModel(publicUserRepository, application, analytics);
  }
}
