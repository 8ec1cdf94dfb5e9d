/*
 * Builds a CardAdminViewModel by handing a DataSourceRepository, the Application, an
 * AsyncInitializer and Analytics to its constructor in that order. It is a static method on an
 * abstract class, so callers need no instance of the class.
 */
package com.ixrito.app.ui.feature.admin;

import com.ixrito.app.Application;
import com.ixrito.app.launch.AsyncInitializer;
import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.repository.source.DataSourceRepository;

import dagger.internal.Provider;

public abstract class CardAdminViewModel_Factory implements Provider {
    public static CardAdminViewModel newInstance(DataSourceRepository dataSourceRepository, Application application, AsyncInitializer asyncInitializer, Analytics analytics) {
        return new CardAdminViewModel(dataSourceRepository, application, asyncInitializer, analytics);
    }
}
