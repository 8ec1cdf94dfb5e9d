/*
 * Static factory that builds a new SearchHistoryViewModel on every call, passing the repository,
 * application and analytics to the constructor unchanged and in that order.
 */
package com.ixrito.app.ui.feature.searchhistory;

import com.ixrito.app.Application;
import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.repository.search.SearchRepository;

import dagger.internal.Provider;

public abstract class SearchHistoryViewModel_Factory implements Provider {
    public static SearchHistoryViewModel newInstance(SearchRepository searchRepository,
            Application application, Analytics analytics) {
        return new SearchHistoryViewModel(searchRepository, application, analytics);
    }
}
