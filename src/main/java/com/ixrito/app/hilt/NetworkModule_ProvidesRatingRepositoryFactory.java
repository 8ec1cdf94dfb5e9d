/*
 * Builds the rating repository through NetworkModule from the user API service alone.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.network.user.UserService;
import com.ixrito.core.data.repository.rating.RatingRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvidesRatingRepositoryFactory implements Provider {
  public static RatingRepository provideRatingRepository(NetworkModule instance,
      UserService userService) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRatingRepository(userService));
  }
}
