/*
 * Builds a HomeNewViewModel from three dependencies; newInstance forwards the application,
 * analytics and category repository to the constructor in that order, adding no checks.
 */
package com.ixrito.app.ui.feature.home.homenew;

import com.ixrito.app.Application;
import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.repository.category.CategoryRepository;

import dagger.internal.Provider;

public abstract class HomeNewViewModel_Factory implements Provider {
    public static HomeNewViewModel newInstance(
            Application app,
            Analytics analytics,
            CategoryRepository categoryRepository
    ) {
        return new HomeNewViewModel(
                app,
                analytics,
                categoryRepository
        );
    }
}
