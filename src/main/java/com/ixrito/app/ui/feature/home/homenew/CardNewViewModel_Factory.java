/*
 * Creates CardNewViewModel instances. newInstance is static and forwards the initializer, data
 * source repository, category repository, application and analytics to the constructor in that
 * order, adding no checks, so a null argument reaches the constructor unchanged.
 */
package com.ixrito.app.ui.feature.home.homenew;

import com.ixrito.app.Application;
import com.ixrito.app.launch.AsyncInitializer;
import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.repository.category.CategoryRepository;
import com.ixrito.core.data.repository.source.DataSourceRepository;

import dagger.internal.Provider;

public abstract class CardNewViewModel_Factory implements Provider {
    public static CardNewViewModel newInstance(
            AsyncInitializer asyncInitializer,
            DataSourceRepository dataSourceRepository,
            CategoryRepository categoryRepository,
            Application application,
            Analytics analytics
    ) {
        return new CardNewViewModel(
                asyncInitializer,
                dataSourceRepository,
                categoryRepository,
                application,
                analytics
        );
    }
}
