/*
 * Creates HomeDiscoverViewModel instances from their five dependencies. newInstance is static and
 * passes each argument straight to the constructor, adding no checks of its own, so a null
 * argument reaches the constructor unchanged.
 */
package com.ixrito.app.ui.feature.home.discover;

import com.ixrito.app.Application;
import com.ixrito.app.launch.AsyncInitializer;
import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.repository.discover.HomeDiscoverRepository;
import com.ixrito.core.data.repository.source.DataSourceRepository;

import dagger.internal.Provider;

public abstract class HomeDiscoverViewModel_Factory implements Provider {
    /**
     * Argument order must match the constructor: initializer, the two repositories, application,
     * then analytics.
     */
    public static HomeDiscoverViewModel newInstance(
            AsyncInitializer asyncInitializer,
            DataSourceRepository dataSourceRepository,
            HomeDiscoverRepository homeDiscoverRepository,
            Application application,
            Analytics analytics
    ) {
        return new HomeDiscoverViewModel(
                asyncInitializer,
                dataSourceRepository,
                homeDiscoverRepository,
                application,
                analytics
        );
    }
}
