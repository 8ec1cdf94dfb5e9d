/*
 * Builds the tag repository through NetworkModule from the state and tag DAOs, the tag API service
 * and analytics.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.db.state.StateDAO;
import com.ixrito.core.data.db.tag.TagDAO;
import com.ixrito.core.data.network.tag.TagService;
import com.ixrito.core.data.repository.tag.TagRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvidesTagRepositoryFactory implements Provider {
  public static TagRepository provideTagRepository(NetworkModule instance, StateDAO stateDao,
      TagDAO tagDao, TagService tagService, Analytics analytics) {
    // The arguments keep their received order, and a null repository throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTagRepository(stateDao, tagDao, tagService, analytics));
  }
}
