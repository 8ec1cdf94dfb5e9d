/*
 * Static factory that creates a new CardTagViewModel per call, forwarding the async initializer,
 * data source repository, application and analytics to its constructor in that order, with no
 * caching or argument checks.
 */
package com.ixrito.app.ui.feature.tag.card;

import com.ixrito.app.Application;
import com.ixrito.app.launch.AsyncInitializer;
import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.repository.source.DataSourceRepository;

import dagger.internal.Provider;

public abstract class CardTagViewModel_Factory implements Provider {
    public static CardTagViewModel newInstance(AsyncInitializer asyncInitializer,
            DataSourceRepository dataSourceRepository, Application application,
            Analytics analytics) {
        return new CardTagViewModel(asyncInitializer, dataSourceRepository, application, analytics);
    }
}
