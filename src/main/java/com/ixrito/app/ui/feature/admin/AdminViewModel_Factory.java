/*
 * Builds an AdminViewModel by passing the Application and Analytics straight to its constructor;
 * the class is abstract, so only the static method is used.
 */
package com.ixrito.app.ui.feature.admin;

import com.ixrito.app.Application;
import com.ixrito.app.util.Analytics;

import dagger.internal.Provider;

public abstract class AdminViewModel_Factory implements Provider {
    public static AdminViewModel newInstance(Application application, Analytics analytics) {
        return new AdminViewModel(application, analytics);
    }
}
